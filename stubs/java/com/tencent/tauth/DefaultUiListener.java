package com.tencent.tauth;

/**
 * Stand-in for the QQ SDK (not served): an IUiListener that ignores every answer.
 */
public class DefaultUiListener implements IUiListener {
    @Override
    public void onComplete(Object response) {
    }

    @Override
    public void onError(UiError uiError) {
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onWarning(int code) {
    }
}
