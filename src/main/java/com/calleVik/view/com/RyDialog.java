package com.calleVik.view.com;

/**
 * An SDK dialog as handed to the host's callbacks, which close it when they are done.
 */
public interface RyDialog {
    void dismiss();
}
