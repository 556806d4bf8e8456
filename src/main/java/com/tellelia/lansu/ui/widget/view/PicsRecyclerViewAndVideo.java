package com.tellelia.lansu.ui.widget.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tellelia.lansu.ui.adapter.PicsVideoAdapter;
import com.torverio.ui.mvp.model.Pic;

import java.util.ArrayList;
import java.util.List;

/**
 * Picture grid of the post screen: the picked pictures, then the add tile (type 2) that opens the
 * picker. Keeps the picked paths; a tile's delete removes its path.
 */
public class PicsRecyclerViewAndVideo extends LinearLayout {
    public int needUploadImgCount;
    public List<String> uploadedImgList = new ArrayList<>();
    private final ArrayList<Pic> pics = new ArrayList<>();
    private final List<String> paths = new ArrayList<>();
    private final PicsVideoAdapter picsAdapter;

    public PicsRecyclerViewAndVideo(Context context) {
        this(context, null);
    }

    public PicsRecyclerViewAndVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        pics.add(new Pic("", 2, 1));
        Handler handler = new Handler(Looper.getMainLooper(), msg -> {
            int position = msg.getData().getInt("position");
            if (position < paths.size()) paths.remove(position);
            needUploadImgCount--;
            return true;
        });
        picsAdapter = new PicsVideoAdapter(context, pics, false, this, "1", handler);
        RecyclerView rv = new RecyclerView(context);
        rv.setLayoutManager(new GridLayoutManager(context, 3));
        rv.setAdapter(picsAdapter);
        addView(rv, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Adds a picture before the add tile. */
    public void addPic(Pic pic) {
        pics.add(pics.size() - 1, pic);
        paths.add(pic.url);
        picsAdapter.notifyDataSetChanged();
    }

    /** The tiles, the add tile last. */
    public ArrayList getPics() {
        return pics;
    }

    public PicsVideoAdapter getPicsAdapter() {
        return picsAdapter;
    }

    public List<String> getPaths() {
        return paths;
    }
}
