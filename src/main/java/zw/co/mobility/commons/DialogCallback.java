/*
 * Receives the confirm or cancel choice from the buttons of UiUtils.showDialog.
 */
package zw.co.mobility.commons;

public abstract class DialogCallback {

    public abstract void onConfirm();

    public abstract void onCancel();
}
