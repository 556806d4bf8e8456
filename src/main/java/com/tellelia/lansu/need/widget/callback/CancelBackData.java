/*
 * Keeps one static DialogButtonBack listener: doCallBack fires its cancel method and doSureBack
 * fires its sure method. Both do nothing while no listener is set.
 */
package com.tellelia.lansu.need.widget.callback;

public class CancelBackData {

    private static DialogButtonBack dialogButtonBack;

    public static void setDialogCancelBack(DialogButtonBack dialogButtonBackto) {
        dialogButtonBack = dialogButtonBackto;
    }

    public static void doCallBack() {
        if (dialogButtonBack != null) {
            dialogButtonBack.buttonCancelBalck();
        }
    }



    public static void doSureBack() {
        if (dialogButtonBack != null) {
            dialogButtonBack.buttonSureBalck();
        }
    }





}
