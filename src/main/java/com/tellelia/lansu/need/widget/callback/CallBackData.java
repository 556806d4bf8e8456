/*
 * Holds two static DialogButtonTwoBack slots that dialogs call with their entity. One is set
 * through setDialogButtonTwoBack and fired by doCallBack; the other is written by the constructor
 * and fired by doCallBackto. Each call does nothing while its slot is null.
 */
package com.tellelia.lansu.need.widget.callback;

/*
    dialog回调方法
 */
public class CallBackData {

    private static DialogButtonTwoBack dialogButtonTwoBack;

    public static void setDialogButtonTwoBack(DialogButtonTwoBack dialogButtonTwoBackto) {
        dialogButtonTwoBack = dialogButtonTwoBackto;
    }

    public static void doCallBack(DialogModelEntity dialogModelEntity) {
        if (dialogButtonTwoBack != null) {
            dialogButtonTwoBack.buttonTwoBalck(dialogModelEntity);
        }
    }



    /**
     * The constructor writes a static field, so the callback of the most recently constructed
     * instance serves every later doCallBackto call.
     */
    public CallBackData(DialogButtonTwoBack twoBack) {
        dialogButtonTwoBackto = twoBack;
    }

    public static void doCallBackto(DialogModelEntity dialogModelEntity) {
        if (dialogButtonTwoBackto != null) {
            dialogButtonTwoBackto.buttonTwoBalck(dialogModelEntity);
        }
    }
    private static DialogButtonTwoBack dialogButtonTwoBackto;





}
