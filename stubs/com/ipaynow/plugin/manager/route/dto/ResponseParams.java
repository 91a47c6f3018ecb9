/*
 * Stand-in for the mini-program pay plug-in's answer (see IpaynowPlugin).
 */
package com.ipaynow.plugin.manager.route.dto;

public class ResponseParams {
    public String respCode;
    public String errorCode;
    public String respMsg;
}
