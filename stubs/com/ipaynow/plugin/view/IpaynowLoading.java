/*
 * Stand-in for the mini-program pay plug-in's loading view (see IpaynowPlugin).
 */
package com.ipaynow.plugin.view;

public interface IpaynowLoading {
    void show();

    void dismiss();
}
