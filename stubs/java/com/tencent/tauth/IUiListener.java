package com.tencent.tauth;

/**
 * Stand-in for the QQ SDK (not served): hears the QQ app's answer.
 */
public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError uiError);

    void onCancel();

    void onWarning(int code);
}
