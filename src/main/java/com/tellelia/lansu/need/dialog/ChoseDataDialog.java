/*
 * Lets the user pick a year, month and day on three non-cyclic wheels and posts the result on
 * RxBus with code 10000 as a "year-month-day" string. Years run from 2018 through the current
 * year, and all three wheels start on today. Changing the year or month rebuilds the day wheel for
 * that month's length and resets it to day 1. The picked values live in choseone, chosetwo and
 * chosethree, which the confirm button joins.
 */
package com.tellelia.lansu.need.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.lib.WheelView;
import com.bigkoo.pickerview.listener.OnItemSelectedListener;
import com.tellelia.lansu.R;
import com.torverio.utils.Msg;
import com.torverio.utils.RxBus;
import com.torverio.utils.Toasts;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Des:选择日期
 */
public class ChoseDataDialog extends ThreeYDialog {

    private TextView tvCancle;
    private TextView tvEnsure;
    private WheelView wheelViewone;
    private WheelView wheelViewtwo;
    private WheelView wheelViewthree;

    /**
     * Current text of each wheel. They are seeded with today's values and kept in step by the
     * item-selected listeners.
     */
    private String choseone;
    private String chosetwo;
    private String chosethree;

    /**
     * A field rather than a local because setChanageDays replaces it, and the day listener must
     * index into the list currently on the wheel.
     */
    List<String> datas2;

    public ChoseDataDialog(Context context) {
        super(context);
        setStyle(2);
    }

    @Override
    protected void initView(View view) {
        tvCancle = (TextView) view.findViewById(R.id.tv_cancle);
        tvEnsure = (TextView) view.findViewById(R.id.tv_ensure);
        wheelViewone = (WheelView) view.findViewById(R.id.wheelview_one);
        wheelViewtwo = (WheelView) view.findViewById(R.id.wheelview_two);
        wheelViewthree = (WheelView) view.findViewById(R.id.wheelview_three);
        Calendar calendar = Calendar.getInstance();
        int todayyear = calendar.get(Calendar.YEAR);
        int todaymouth = calendar.get(Calendar.MONTH) + 1;
        int todayday = calendar.get(Calendar.DAY_OF_MONTH);

        List<String> datas1 = new ArrayList<>();
        int indexYear = 0;
        int indexYearTag = 0;
        // The current year is the last entry, so indexYear ends as the last index. If today is
        // three years past 2018, the list has four entries and indexYear is 3.
        for (int i = 2018; i <= todayyear; i++) {
            if (i == todayyear) {
                indexYear = indexYearTag;
            }
            datas1.add(i + "");
            indexYearTag++;
        }
        List<String> datas11 = new ArrayList<>();
        int indexMonth = 0;
        int indexMonthTag = 0;
        // Month and day indexes are the value minus one, since the values start at 1 and indexes
        // at 0: month 7 gets index 6.
        for (int i = 1; i <= 12; i++) {
            if (i == todaymouth) {
                indexMonth = indexMonthTag;
            }
            datas11.add(i + "");
            indexMonthTag++;
        }
        // The day list length follows the current month, as returned by getMonthLastDay.
        int monthlastday = getMonthLastDay(todayyear, todaymouth);
        datas2 = new ArrayList<>();
        int indexDay = 0;
        int indexDayTag = 0;
        for (int i = 1; i <= monthlastday; i++) {
            if (i == todayday) {
                indexDay = indexDayTag;
            }
            datas2.add(i + "");
            indexDayTag++;
        }
        wheelViewone.setAdapter(new ArrayWheelAdapter<String>(datas1));
        wheelViewone.setCurrentItem(indexYear);
        wheelViewone.setCyclic(false);
        wheelViewtwo.setAdapter(new ArrayWheelAdapter<String>(datas11));
        wheelViewtwo.setCurrentItem(indexMonth);
        wheelViewtwo.setCyclic(false);
        wheelViewthree.setAdapter(new ArrayWheelAdapter<String>(datas2));
        wheelViewthree.setCurrentItem(indexDay);
        wheelViewthree.setCyclic(false);

        choseone = String.valueOf(todayyear);
        chosetwo = String.valueOf(todaymouth);
        chosethree = String.valueOf(todayday);


        wheelViewone.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                choseone = datas1.get(index);
                setChanageDays();
            }
        });

        wheelViewtwo.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                chosetwo = datas11.get(index);
                setChanageDays();
            }
        });

        wheelViewthree.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                chosethree = datas2.get(index);
            }
        });

        tvCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        tvEnsure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!TextUtils.isEmpty(choseone + chosetwo + chosethree)) {
                    // Values are not zero-padded, so month 3 and day 7 end the string with "-3-7".
                    String data = choseone + "-" + chosetwo + "-" + chosethree;
                    RxBus.getDefault().post(new Msg(10000, data));
                    dismiss();
                } else {
                    Toasts.toast(getContext(), getContext().getString(R.string.please_select));
                }
            }
        });
    }


    /**
     * Sets day 1 of the given 1-based month and rolls the date back by one. roll wraps within the
     * month without changing it, so the date lands on the month's last day. Month 2 of a leap year
     * gives 29, and month 4 gives 30.
     */
    public int getMonthLastDay(int year, int month) {

        Calendar a = Calendar.getInstance();
        a.set(Calendar.YEAR, year);
        a.set(Calendar.MONTH, month - 1);
        a.set(Calendar.DATE, 1);
        a.roll(Calendar.DATE, -1);
        int maxDate = a.get(Calendar.DATE);
        return maxDate;
    }


    public void setChanageDays() {

        // Parses the stored year and month text, which is numeric because it comes from the lists
        // built in initView or from today's date.
        int monthlastday = getMonthLastDay(Integer.parseInt(choseone), Integer.parseInt(chosetwo));

        datas2 = new ArrayList<>();
        for (int i = 1; i <= monthlastday; i++) {

            datas2.add(i + "");
        }

        wheelViewthree.setAdapter(new ArrayWheelAdapter<String>(datas2));
        // The earlier day selection is dropped, and both the wheel and chosethree go back to day
        // 1. This also keeps a day such as 31 from surviving into a month that lacks it.
        wheelViewthree.setCurrentItem(0);
        wheelViewthree.setCyclic(false);

        chosethree = String.valueOf(datas2.get(0));
    }

    @Override
    public int provideLayoutId() {
        return R.layout.chose_data;
    }


}
