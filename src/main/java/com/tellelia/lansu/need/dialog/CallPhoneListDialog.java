/*
 * Shows a bottom sheet listing phone contacts and dials the one the user taps. The type string
 * picks the source: "1" reads the Logistics.TelContactsBean list and "2" reads the
 * LogDetailsDatas.TelContactsBean list. Each bean becomes a ListItemData built from its tel and
 * contacts. init builds the sheet, the list and the click handler inside every constructor, so
 * show can be called right after construction.
 */
package com.tellelia.lansu.need.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.tellelia.lansu.R;
import com.tellelia.lansu.need.untils.CallUtils;
import com.tellelia.lansu.need.widget.MyListview;
import com.tellelia.lansu.ui.adapter.CallPhoneAdapter;
import com.tellelia.lansu.ui.mvp.model.ListItemData;
import com.tellelia.lansu.ui.mvp.model.LogDetailsDatas;
import com.tellelia.lansu.ui.mvp.model.Logistics;

import java.util.ArrayList;
import java.util.List;

public class CallPhoneListDialog {

    private Activity context;

    private BottomSheetDialog bottomSheetDialog;
    private View layout;

    private MyListview myListyview;
    private String type;
    private List<Logistics.TelContactsBean> list;
    /**
     * Holds the contacts for type "2", while list holds them for type "1", and init reads only the
     * one that matches type.
     */
    List<LogDetailsDatas.TelContactsBean> listo;

    public CallPhoneListDialog(Activity context) {
        this.context = context;
        init();
    }

    public CallPhoneListDialog(Activity context, String type, List<Logistics.TelContactsBean> list) {
        this.context = context;
        this.type = type;
        this.list = list;
        init();
    }

    public CallPhoneListDialog(Activity context, String type, List<LogDetailsDatas.TelContactsBean> list, String str) {
        this.context = context;
        this.type = type;
        this.listo = list;
        init();
    }

    private void init() {

        bottomSheetDialog = new BottomSheetDialog(context);
        layout = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_phonelist, null);
        bottomSheetDialog.setContentView(layout);
        myListyview = (MyListview) layout.findViewById(R.id.my_listyview);
        CallPhoneAdapter adapter = new CallPhoneAdapter(context);

        // Rows are added in source order, and the click handler indexes this same list by row
        // position. For any type other than "1" or "2" the list stays empty and the sheet shows no
        // rows.
        ArrayList<ListItemData> listdata = new ArrayList<>();

        if (type.equals("1")) {
            for (Logistics.TelContactsBean bean
                    : list) {
                listdata.add(new ListItemData(bean.tel, false, bean.contacts));
            }
        }

        if (type.equals("2")) {
            for (LogDetailsDatas.TelContactsBean bean
                    : listo) {
                listdata.add(new ListItemData(bean.tel, false, bean.contacts));
            }
        }
        adapter.setDeviceList(listdata);
        myListyview.setAdapter(adapter);

        myListyview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                // Dials the label of the tapped row's ListItemData, then closes the sheet.
                CallUtils.getInstance().callPhoneTo(context, listdata.get(position).label);
                dismiss();
            }
        });
    }


    /**
     * show and dismiss do nothing while the sheet is null.
     */
    public void show() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.show();
        }
    }

    public void dismiss() {
        if (bottomSheetDialog != null) {
            bottomSheetDialog.dismiss();
        }
    }


}
