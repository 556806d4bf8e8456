/*
 * Builds item-click listeners for emotion grids that edit one shared EditText: the last cell acts
 * as a backspace, and every other cell inserts that item's name at the cursor. Clicks from any
 * other adapter type are ignored. getInstance stores the Context on every call and creates a
 * single instance with double-checked locking. attachToEditText must run before any cell is
 * clicked, because the listener reads mEditText at click time.
 */
package com.tellelia.lansu.utils;

import android.content.Context;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.EditText;

import com.tellelia.lansu.ui.adapter.EmotionGridViewAdapter;

public class GlobalOnItemClickManagerUtils {

    private static Context mContext;
    private EditText mEditText;
    private static GlobalOnItemClickManagerUtils instance;

    public static GlobalOnItemClickManagerUtils getInstance(Context context) {
        mContext=context;
        if (instance == null) {
            synchronized (GlobalOnItemClickManagerUtils.class) {
                if (instance == null) {
                    instance = new GlobalOnItemClickManagerUtils();
                }
            }
        }
        return instance;
    }

    public void attachToEditText(EditText editText) {
        mEditText = editText;
    }

    /**
     * @param emotionType 表情的种类
     */
    public AdapterView.OnItemClickListener getOnItemClickListener(int emotionType) {

        AdapterView.OnItemClickListener onItemClickListener = new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Adapter adapter = parent.getAdapter();
                if (adapter instanceof EmotionGridViewAdapter) {
                    EmotionGridViewAdapter emotionGvAdapter = (EmotionGridViewAdapter) adapter;
                    // A delete key-down event is sent to the EditText, so it removes text as a
                    // hardware backspace would.
                    if (position == emotionGvAdapter.getCount() - 1) {
                        // 如果点击了最后一个回退按钮,则调用删除键事件
                        mEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL));
                    }else{
                        // 如果点击了表情,则添加到输入框中
                        String emotionName = emotionGvAdapter.getItem(position);

                        // 获取当前光标位置,在指定位置插入表情名称
                        int curPosition = mEditText.getSelectionStart();
                        StringBuilder sb = new StringBuilder(mEditText.getText().toString());
                        sb.insert(curPosition, emotionName);
                        mEditText.setText(sb.toString());

                        // 将光标设置到新增完表情的右侧
                        mEditText.setSelection(curPosition + emotionName.length());
                    }
                }
            }
        };
        return onItemClickListener;
    }
}
