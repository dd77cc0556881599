/*
 * Plain holder for an HTTP response's data, code, description, raw text, exception and callback.
 */
package com.bx.xmsdk.bean;

import lib.xm.net.ResponseCallback;

public class ResponsBean {

    public String data;
    public ResponseCallback mCallback;
    public String desc;
    public String code;
    public Exception mException;
    public String responsStr;
}
