package app.formbuilder.ui;

import android.view.View;

import kotlin.jvm.functions.Function1;

/**
 * Every mode passes the renderer's current filter rules (elementRequests) to the action, read when the click happens
 * rather than when the invoker is built.
 */
public final class ClickInvoker implements View.OnClickListener {
    public final int mode;
    public final Function1 action;
    public final FormElementRenderer host;

    public ClickInvoker(Function1 block, FormElementRenderer renderer, int viewType) {
        mode = viewType;
        action = block;
        host = renderer;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                action.invoke(host.getElementRequests());
                break;
            case 1:
                action.invoke(host.getElementRequests());
                break;
            case 2:
                action.invoke(host.getElementRequests());
                break;
            default:
                action.invoke(host.getElementRequests());
        }
    }
}
