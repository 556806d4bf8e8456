package com.tellelia.lansu.need.untils;

import android.app.Activity;
import android.content.Context;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.tellelia.lansu.R;

/**
 * 图片选择
 */
public class ImagePictureSelectorUtils {

    /**
     * Every launcher here casts context to Activity, so a non-Activity context throws
     * ClassCastException. Results return to that Activity's onActivityResult with the code passed
     * to forResult. This one allows up to 9 items of any media type, with no camera button. The
     * videos listed are limited to 3 to 16 seconds. Code 188 is also used by the two-argument
     * multiSelect, multiSelect2 and choseVideo, so a shared handler must tell these apart by the
     * returned media, not by the code.
     */
    public static void multiSelect(Context context) {
        // 相册 图片选择模式
        PictureSelector.create((Activity) context)
                .openGallery(PictureMimeType.ofAll())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_white_style)//主题样式(不设置为默认样式) 也可参考demo values/styles下 例如：R.style.picture.white.style
                .maxSelectNum(9)// 最大图片选择数量 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(true)// 是否可预览视频 true or false
                .isCamera(false)// 是否显示拍照按钮 ture or false
                .isZoomAnim(false)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小 0-1之间 如果想模糊可以传小一点
                .previewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步or异步回调 true or false
                .videoMaxSecond(16)//显示多少s以内的视频or音频也可适用 int
                .videoMinSecond(3)//显示多少s以内的视频or音频也可适用 int
                .forResult(188);//结果回调onActivityResult code
    }

    /**
     * Images only, with the cap set by max; otherwise it uses the same settings and request code
     * 188 as the one-argument form.
     */
    public static void multiSelect(Context context, int max) {
        // 相册 图片选择模式
        PictureSelector.create((Activity) context)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_white_style)//主题样式(不设置为默认样式) 也可参考demo values/styles下 例如：R.style.picture.white.style
                .maxSelectNum(max)// 最大图片选择数量 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(true)// 是否可预览视频 true or false
                .isCamera(false)// 是否显示拍照按钮 ture or false
                .isZoomAnim(false)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小 0-1之间 如果想模糊可以传小一点
                .previewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步or异步回调 true or false
                .videoMaxSecond(16)//显示多少s以内的视频or音频也可适用 int
                .videoMinSecond(3)//显示多少s以内的视频or音频也可适用 int
                .forResult(188);//结果回调onActivityResult code
    }

    /**
     * All media types like the one-argument form, but capped at max instead of 9. The same 3 to 16
     * second video limits and request code 188 apply.
     */
    public static void multiSelect2(Context context, int max) {
        // 相册 图片选择模式
        PictureSelector.create((Activity) context)
                .openGallery(PictureMimeType.ofAll())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_white_style)//主题样式(不设置为默认样式) 也可参考demo values/styles下 例如：R.style.picture.white.style
                .maxSelectNum(max)// 最大图片选择数量 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(true)// 是否可预览视频 true or false
                .isCamera(false)// 是否显示拍照按钮 ture or false
                .isZoomAnim(false)// 图片列表点击 缩放效果
                .sizeMultiplier(0.5f)// glide 加载图片大小 0-1之间 如果想模糊可以传小一点
                .previewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步or异步回调 true or false
                .videoMaxSecond(16)//显示多少s以内的视频or音频也可适用 int
                .videoMinSecond(3)//显示多少s以内的视频or音频也可适用 int
                .forResult(188);//结果回调onActivityResult code
    }

    //单选
    public static void radioSelect(Context context) {
        // 相册 图片选择模式
        PictureSelector.create((Activity) context)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_white_style)//主题样式(不设置为默认样式) 也可参考demo values/styles下 例如：R.style.picture.white.style
                .maxSelectNum(1)// 最大图片选择数量 int
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(false)// 是否显示拍照按钮 ture or false
                .sizeMultiplier(0.5f)// glide 加载图片大小 0-1之间 如果想模糊可以传小一点
                .enableCrop(false)// 是否裁剪 true or false
                .hideBottomControls(true)// 是否隐藏uCrop工具栏 true or false
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .previewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步or异步回调 true or false
                .scaleEnabled(true)//裁剪是否可放大缩小图片 true or false
                .recordVideoSecond(16)//视频录制时间
                .forResult(3);//结果回调onActivityResult code
    }

    //单选选视频
    public static void choseVideo(Context context, int second) {
        // Selects a single video from a grid of 4 per row. The videos listed run from 3 seconds up
        // to second seconds, so second should be at least 3. Cropping is off, so the crop options
        // have nothing to act on. The result comes back under 188, the code the multi-select
        // launchers use, not the 3 used by radioSelect.
        PictureSelector.create((Activity) context)
                .openGallery(PictureMimeType.ofVideo())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_white_style)//主题样式(不设置为默认样式) 也可参考demo values/styles下 例如：R.style.picture.white.style
                .maxSelectNum(1)// 最大图片选择数量 int
                .imageSpanCount(4)// 每行显示个数 int
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(false)// 是否显示拍照按钮 ture or false
                .sizeMultiplier(0.5f)// glide 加载图片大小 0-1之间 如果想模糊可以传小一点
                .enableCrop(false)// 是否裁剪 true or false
                .hideBottomControls(true)// 是否隐藏uCrop工具栏 true or false
                .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .previewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步or异步回调 true or false
                .scaleEnabled(true)//裁剪是否可放大缩小图片 true or false
                .videoMaxSecond(second)//显示多少s以内的视频or音频也可适用 int
                .videoMinSecond(3)//显示多少s以内的视频or音频也可适用 int
                .videoMinSecond(3)
                .forResult(188);//结果回调onActivityResult code
    }

    //选择音频
    public static void choseSound(Context context) {
        // Selects one audio file of 3 to 60 seconds, with playback available in preview. The
        // result returns under request code 2.
        PictureSelector.create((Activity) context)
                .openGallery(PictureMimeType.ofAudio())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_white_style)//主题样式(不设置为默认样式) 也可参考demo values/styles下 例如：R.style.picture.white.style
                .maxSelectNum(1)// 最大图片选择数量 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(true)// 是否可预览视频 true or false
                .enablePreviewAudio(true) // 是否可播放音频 true or false
                .isCamera(false)// 是否显示拍照按钮 ture or false
                .sizeMultiplier(0.5f)// glide 加载图片大小 0-1之间 如果想模糊可以传小一点
                .videoMaxSecond(60)//显示多少s以内的视频or音频也可适用 int
                .videoMinSecond(3)//显示多少s以内的视频or音频也可适用 int
                .forResult(2);//结果回调onActivityResult code
    }

    //可拍照的图片选择
    public static void radioSelectTaking(Context context, int limit, int mode, boolean cameras, int code) {
        // 相册 图片选择模式
        PictureSelector.create((Activity) context)
                .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .theme(R.style.picture_white_style)//主题样式(不设置为默认样式) 也可参考demo values/styles下 例如：R.style.picture.white.style
                .maxSelectNum(limit)// 最大图片选择数量 int
                .selectionMode(mode)// 多选 or 单选PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .isCamera(cameras)// 是否显示拍照按钮 ture or false
                .sizeMultiplier(0.5f)// glide 加载图片大小 0-1之间 如果想模糊可以传小一点
                .enableCrop(false)// 是否裁剪 true or false
                .hideBottomControls(true)// 是否隐藏uCrop工具栏 true or false
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false   true or false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false    true or false
                .previewEggs(true)//预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中) true or false
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步or异步回调 true or false
                .scaleEnabled(true)//裁剪是否可放大缩小图片 true or false
                .videoMaxSecond(16)//显示多少s以内的视频or音频也可适用 int
                .videoMinSecond(3)//显示多少s以内的视频or音频也可适用 int
                .recordVideoSecond(16)//视频录制时间
                .forResult(code);//结果回调onActivityResult code
    }

}
