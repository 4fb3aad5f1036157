/*
 * Loads, saves and updates sign-in details and gives each network result to the UI as a new
 * MutableLiveData. Each request method subscribes to a PunchCardRepository stream through
 * RxRequestHelper's transformer and binds the subscription to this view model with AutoDispose. On
 * result code 10000 it publishes the result; otherwise it shows a toast. Details whose transform
 * version is 0 carry four HTML fields. parseSignInParams cuts each field into text, img and video
 * segments with consumeSegment and turns each segment into an EditItemBean via parseSegment. It
 * regroups them for the editor with convertToEditItems and stores the lists on the bean before
 * publishing. The four item lists are instance fields reused by every parse.
 */
package ai.zile.app.schedule.punchcard;

import ai.zile.app.base.bean.EditItemBean;
import ai.zile.app.base.ext.rxweaver.RxRequestHelper;
import ai.zile.app.base.api2.Marker;
import ai.zile.app.base.retrofit.BaseResult;
import ai.zile.app.base.utils.ToastHelper;
import ai.zile.app.base.viewmodel.BaseViewModel;
import ai.zile.app.schedule.bean.PunchCardShareBean;
import ai.zile.app.schedule.bean.SignInDetailBean;
import ai.zile.app.schedule.bean.UploadUrlBean;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.MutableLiveData;

import com.uber.autodispose.AutoDispose;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Callback;

public class PunchCardViewModel extends BaseViewModel {
    /**
     * Builds a new PunchCardRepository on each call through createRepository; the request methods
     * cast the inherited repository field to PunchCardRepository, so that field must hold one.
     */
    @Override
    protected Marker getRepository() {
        return createRepository();
    }

    public PunchCardViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * One list per params field, filled in source order by parseSignInParams. They are cleared at
     * the start of each parse, and each one is converted as a whole.
     */
    private List<EditItemBean> listenItems = new ArrayList<>();
    private List<EditItemBean> videoItems = new ArrayList<>();
    private List<EditItemBean> familyFunItems = new ArrayList<>();
    private List<EditItemBean> fieldTripItems = new ArrayList<>();

    /**
     * Drops the null that parseSegment returns for a text segment with nothing left after tags and
     * &nbsp; are stripped, so such a segment adds no entry.
     */
    private void addItemIfNotNull(List<EditItemBean> list, EditItemBean item) {
        if (item != null)
            list.add(item);
    }

    /**
     * 从 HTML 开头切出一段（img、video 或文本），解析后加入列表，返回剩余部分
     */
    private String consumeSegment(List<EditItemBean> list, String source) {
        // Each call compiles four patterns and cuts at most one segment from the front; the caller
        // loops until the string is empty. The tag patterns are applied with lookingAt, so they
        // must match at the start. The sentence patterns take the shortest non-empty run of text
        // that ends right before an <img or <video tag.
        Pattern videoPattern = Pattern.compile("^[<video][[\\s\\S]]*?>[[\\s\\S]]*?</video>", Pattern.CASE_INSENSITIVE);
        Pattern imgPatthen = Pattern.compile("^[<img][[\\s\\S]]+?>", Pattern.CASE_INSENSITIVE);

        Pattern senctenceImgPtn = Pattern.compile("[[\\s\\S]]+?(?=<img\\b)", Pattern.CASE_INSENSITIVE);
        Pattern sentencevideoPtn = Pattern.compile("[[\\s\\S]]+?(?=<video\\b)", Pattern.CASE_INSENSITIVE);

        // Whitespace between segments is trimmed here and never kept as text. The remainder
        // returned below may still start with whitespace, which the next call removes.
        source = source.trim();
        if (source.startsWith("<img")) {
            //. 获取img
            Matcher imgMatcher = imgPatthen.matcher(source);
            // The match is not checked: group() throws IllegalStateException when no tag matches
            // at the start, so text after "<img" must reach a closing ">".
            imgMatcher.lookingAt();
            source = source.substring(imgMatcher.group().length());
            EditItemBean editItem = parseSegment(imgMatcher.group());
            addItemIfNotNull(list, editItem);

        } else if (source.startsWith("<video")) {
            Matcher videoMatcher = videoPattern.matcher(source);
            // The whole element up to </video>, including any inner tags, becomes one segment, so
            // parseSegment sees its poster and video URLs together; without a closing tag group()
            // throws.
            videoMatcher.lookingAt();
            source = source.substring(videoMatcher.group().length());
            EditItemBean editItem = parseSegment(videoMatcher.group());
            addItemIfNotNull(list, editItem);

        } else {
            int imgIndex = source.indexOf("<img");
            int videoIndex = source.indexOf("<video");
            // The two indexes can only be equal when both are -1, because "<img" and "<video"
            // cannot start at the same position. The rest is then one text segment, and source
            // becomes empty, ending the caller's loop.
            if (imgIndex == videoIndex) {
                // 既没有video 也没有iumg
                EditItemBean item = parseSegment(source);
                addItemIfNotNull(list, item);
                source = source.substring(source.length());
            } else {
                //。 只有在文本中的值
                if (imgIndex == -1) {
                    //. 展示文本值
                    Matcher senctemceMatcher = sentencevideoPtn.matcher(source);
                    senctemceMatcher.lookingAt();
                    source = source.substring(senctemceMatcher.group().length());
                    EditItemBean editItem = parseSegment(senctemceMatcher.group());
                    addItemIfNotNull(list, editItem);
                } else if (videoIndex == -1) {
                    // 展示文本值
                    Matcher senctemceMatcher = senctenceImgPtn.matcher(source);
                    senctemceMatcher.lookingAt();
                    source = source.substring(senctemceMatcher.group().length());
                    EditItemBean editItem = parseSegment(senctemceMatcher.group());
                    addItemIfNotNull(list, editItem);
                } else {
                    // Both tags occur, so the text is cut before whichever comes first. For
                    // "a<video..>..</video>b<img..>", imgIndex > videoIndex, so "a" is taken and
                    // the video is cut off on the next call.
                    if (imgIndex > videoIndex) {
                        Matcher senctemceMatcher = sentencevideoPtn.matcher(source);
                        senctemceMatcher.lookingAt();
                        source = source.substring(senctemceMatcher.group().length());
                        EditItemBean editItem = parseSegment(senctemceMatcher.group());
                        addItemIfNotNull(list, editItem);
                    } else if (imgIndex < videoIndex) {
                        Matcher senctemceMatcher = senctenceImgPtn.matcher(source);
                        senctemceMatcher.lookingAt();
                        source = source.substring(senctemceMatcher.group().length());
                        EditItemBean editItem = parseSegment(senctemceMatcher.group());
                        addItemIfNotNull(list, editItem);
                    }
                }

            }
        }

        // Returns the unconsumed rest; parseSignInParams stores it and calls again while its
        // trimmed length is above zero.
        return source;
    }

    /**
     * Rebuilds the editor item arrays from the four HTML strings and publishes result with
     * liveData.setValue, so it must run on the main thread. A null result or null data returns
     * without touching liveData. Each params getter must return non-null, since trim is called on
     * its value.
     */
    public void parseSignInParams(BaseResult<SignInDetailBean> result, MutableLiveData<BaseResult<SignInDetailBean>> liveData) {
        if (result == null || result.getData() == null) {
            return;
        }
        SignInDetailBean detailBean = result.getData();
        // The lists are shared with earlier parses, and clearing them first keeps items of a
        // previous result out of this one. The arrays stored on the bean are new lists built by
        // convertToEditItems, so a later clear does not empty them.
        listenItems.clear();
        videoItems.clear();
        familyFunItems.clear();
        fieldTripItems.clear();
        String listenParams = detailBean.getListenParams().trim();
        String videoParams = detailBean.getVideoParams().trim();
        String familyFunParams = detailBean.getFamilyFunParams().trim();
        String fieldTripParams = detailBean.getFieldTripParams().trim();
        // Each pass removes one segment from the front and appends its item, if any, so item order
        // follows the order in the HTML.
        while (listenParams.trim().length() > 0) {
            listenParams = consumeSegment(listenItems, listenParams);
        }
        while (videoParams.trim().length() > 0) {
            videoParams = consumeSegment(videoItems, videoParams);
        }
        while (familyFunParams.trim().length() > 0) {
            familyFunParams = consumeSegment(familyFunItems, familyFunParams);
        }
        while (fieldTripParams.trim().length() > 0) {
            fieldTripParams = consumeSegment(fieldTripItems, fieldTripParams);
        }
        detailBean.setListenParamsArray(convertToEditItems(listenItems));
        detailBean.setVideoParamsArray(convertToEditItems(videoItems));
        detailBean.setFamilyFunParamsArray(convertToEditItems(familyFunItems));
        detailBean.setFieldTripParamsArray(convertToEditItems(fieldTripItems));
        liveData.setValue(result);
    }

    /**
     * 将后台要求的数据转换为适应EditView 的数据
     */
    private List<EditItemBean> convertToEditItems(List<EditItemBean> params) {
        // Merges each text segment into the media item that follows it. A video becomes a type 2
        // item and an image a type 1 item, each carrying the previous element's text when that
        // text is non-empty. Text at the end of the list becomes its own type 1 item holding only
        // content. For [text "a", img X, text "b"] the result is [type 1 with image X and content
        // "a", type 1 with content "b"].
        List<EditItemBean> items = new ArrayList<>();
        for (int i = 0; i < params.size(); i++) {
            EditItemBean param = params.get(i);
            if (!TextUtils.isEmpty(param.getVideoSrc())) {
                // 有 视频
                if (i == 0) {
                    EditItemBean item = new EditItemBean();
                    item.setType(2);
                    item.setVideoHeight(param.getVideoHeight());
                    item.setVideoWidth(param.getVideoWidth());
                    item.setPosterSrc(param.getPosterSrc());
                    item.setVideoSrc(param.getVideoSrc());
                    items.add(item);
                } else {
                    // 不是第一个元素

                    if (TextUtils.isEmpty(params.get(i - 1).getContentString())) {
                        EditItemBean item = new EditItemBean();
                        item.setType(2);
                        item.setVideoHeight(param.getVideoHeight());
                        item.setVideoWidth(param.getVideoWidth());
                        item.setPosterSrc(param.getPosterSrc());
                        item.setVideoSrc(param.getVideoSrc());
                        items.add(item);
                    } else {
                        EditItemBean item = new EditItemBean();
                        item.setType(2);
                        item.setContentString(params.get(i - 1).getContentString());
                        item.setVideoHeight(param.getVideoHeight());
                        item.setVideoWidth(param.getVideoWidth());
                        item.setPosterSrc(param.getPosterSrc());
                        item.setVideoSrc(param.getVideoSrc());
                        items.add(item);
                    }

                }
            }

            // Checked separately from the video branch; parseSegment sets either an image source
            // or video fields, never both, so at most one of the two branches adds an item.
            if (!TextUtils.isEmpty(param.getImageSrc())) {
                if (i == 0) {
                    EditItemBean item = new EditItemBean();
                    item.setType(1);
                    item.setImageHeight(param.getImageHeight());
                    item.setImageWidth(param.getImageWidth());
                    item.setImageSrc(param.getImageSrc());
                    items.add(item);
                } else {
                    if (TextUtils.isEmpty(params.get(i - 1).getContentString())) {
                        EditItemBean item = new EditItemBean();
                        item.setType(1);
                        item.setImageHeight(param.getImageHeight());
                        item.setImageWidth(param.getImageWidth());
                        item.setImageSrc(param.getImageSrc());
                        items.add(item);
                    } else {
                        EditItemBean item = new EditItemBean();
                        item.setType(1);
                        item.setContentString(params.get(i - 1).getContentString());
                        item.setImageHeight(param.getImageHeight());
                        item.setImageWidth(param.getImageWidth());
                        item.setImageSrc(param.getImageSrc());
                        items.add(item);
                    }

                }
            }

            // Only the last element's text is emitted on its own. Earlier text reaches the output
            // only through the media item right after it.
            if (i == params.size() - 1 && !TextUtils.isEmpty(param.getContentString())) {
                EditItemBean item = new EditItemBean();
                item.setType(1);
                item.setContentString(param.getContentString());
                items.add(item);
            }

        }

        return items;
    }

    /**
     * 将HTML 片段解析在一起
     */
    private static EditItemBean parseSegment(String segmentHtml) {
        // Builds one item according to the segment's leading tag: an img gives an image source, a
        // video gives video and poster sources, and anything else is text. Returns null only for
        // text that is empty after stripping.
        EditItemBean item = new EditItemBean();
        if (segmentHtml.startsWith("<img")) {


            // Scans the tag for http, https, ftp or www URLs. Each match overwrites the image
            // source, so the last URL in the tag wins; both image dimensions are set to 0.
            Matcher regexMatcher = Pattern.compile("((http[s]{0,1}|ftp)://[a-zA-Z0-9\\.\\-]+\\.([a-zA-Z]{2,4})(:\\d+)?(/[a-zA-Z0-9\\.\\-~!@#$%^&*+?:_/=<>]*)?)|(www.[a-zA-Z0-9\\.\\-]+\\.([a-zA-Z]{2,4})(:\\d+)?(/[a-zA-Z0-9\\.\\-~!@#$%^&*+?:_/=<>]*)?)").matcher(segmentHtml);
            while (regexMatcher.find()) {
                // 图片地址
                item.setImageSrc(regexMatcher.group());
                item.setImageHeight(0);
                item.setImageWidth(0);
            }
        } else if (segmentHtml.startsWith("<video")) {
            Matcher regexMatcher = Pattern.compile("((http[s]{0,1}|ftp)://[a-zA-Z0-9\\.\\-]+\\.([a-zA-Z]{2,4})(:\\d+)?(/[a-zA-Z0-9\\.\\-~!@#$%^&*+?:_/=<>]*)?)|(www.[a-zA-Z0-9\\.\\-]+\\.([a-zA-Z]{2,4})(:\\d+)?(/[a-zA-Z0-9\\.\\-~!@#$%^&*+?:_/=<>]*)?)").matcher(segmentHtml);
            item.setVideoHeight(0);
            item.setVideoWidth(0);
            // A URL containing "mp4?auth_key=" becomes the video source and any other URL the
            // poster; when several of one kind occur, the last one found is kept.
            while (regexMatcher.find()) {
                if (regexMatcher.group().contains("mp4?auth_key=")) {
                    item.setVideoSrc(regexMatcher.group());
                } else
                    item.setPosterSrc(regexMatcher.group());
            }
        } else {
            // Tags and "&nbsp;" are removed, while other entities stay. Null means no text was
            // left. Whitespace-only content is still kept, since isEmpty does not trim.
            String content = segmentHtml.replaceAll("\\<[^>]+>", "").replaceAll("&nbsp;", "");
            if (TextUtils.isEmpty(content)) {
                return null;
            }
            item.setContentString(content);
        }


        return item;
    }

    /**
     * 打卡详情
     */
    public MutableLiveData<BaseResult<SignInDetailBean>> fetchSignInDetail(FragmentActivity activity, String clockId) {
        // Returns liveData at once, and it gets a value later only when the response code is
        // 10000. Other codes show the server message in a toast; errors are logged and toasted. In
        // both cases liveData stays unset.
        MutableLiveData<BaseResult<SignInDetailBean>> liveData = new MutableLiveData<>();
        ((PunchCardRepository) repository).fetchSignInDetail(clockId)
                .compose(RxRequestHelper.createTransformer(activity))
                .as(AutoDispose.autoDisposable(this))
                .subscribe(result -> {
                    if (result.getCode() == 10000) {
                        // 获取上个版本数据

                        if (result.getData().getTranfromVersion() == 0) {
                            Log.e("PunchCardViewModel", "transfrom ");
                            parseSignInParams(result, liveData);
                        } else {
                            Log.e("PunchCardViewModel", "direct use data ");
                            liveData.setValue(result);
                        }

                    } else
                        ToastHelper.showToast(result.getMessage());
                }, apiThrowable -> {
                    Log.e("PunchCardViewModel", "signInDetail: " + apiThrowable.getMessage());
                    System.out.println(apiThrowable.getMessage());
                    ToastHelper.showToast(apiThrowable.getMessage());
                });

        return liveData;
    }


    /**
     * 获取打卡分享信息
     */
    public MutableLiveData<BaseResult<PunchCardShareBean>> fetchPunchCardShare(FragmentActivity activity, int requestId) {
        // Same flow as fetchSignInDetail without parsing: only code 10000 sets a value, and
        // otherwise a toast is shown.
        MutableLiveData<BaseResult<PunchCardShareBean>> liveData = new MutableLiveData<>();
        ((PunchCardRepository) repository).fetchPunchCardShare(requestId)
                .compose(RxRequestHelper.createTransformer(activity))
                .as(AutoDispose.autoDisposable(this))
                .subscribe(result -> {
                    if (result.getCode() == 10000) {
                        liveData.setValue(result);
                    } else
                        ToastHelper.showToast(result.getMessage());
                }, apiThrowable -> {
                    System.out.println(apiThrowable.getMessage());
                    ToastHelper.showToast(apiThrowable.getMessage());
                });

        return liveData;
    }

    /**
     * 提交打卡信息
     */
    public MutableLiveData<Boolean> submitPunchCard(FragmentActivity activity,
                                                    String pickWeek,
                                                    String weekAdvice,
                                                    String familyPlay,
                                                    String familyPlayBefore,
                                                    String voiceCard,
                                                    String explainVideo,
                                                    List<EditItemBean> listenParams,
                                                    List<EditItemBean> videoParams,
                                                    List<EditItemBean> familyFunParams,
                                                    List<EditItemBean> fieldTripParams) {
        // Unlike the fetch methods, this Boolean live data gets a value in every outcome. It is
        // true for code 10000 and false for any other code, after a toast of the message with a
        // fixed suffix, or for an error.
        MutableLiveData<Boolean> liveData = new MutableLiveData<>();
        ((PunchCardRepository) repository).submitPunchCard(pickWeek,
                weekAdvice,
                familyPlay,
                familyPlayBefore,
                voiceCard,
                explainVideo,
                listenParams,
                videoParams,
                familyFunParams,
                fieldTripParams)
                .compose(RxRequestHelper.createTransformer(activity))
                .as(AutoDispose.autoDisposable(this))
                .subscribe(result -> {
                    if (result.getCode() == 10000) {
                        liveData.setValue(true);
                    } else {
                        ToastHelper.showToast(result.getMessage() + " 真的错了");
                        liveData.setValue(false);
                    }

                }, apiThrowable -> {
                    System.out.println(apiThrowable.getMessage());
                    ToastHelper.showToast(apiThrowable.getMessage());
                    liveData.setValue(false);
                });

        return liveData;
    }

    /**
     * 提交打卡信息
     */
    public MutableLiveData<Boolean> updatePunchCard(FragmentActivity activity,
                                                    String pickWeek,
                                                    String weekAdvice,
                                                    String familyPlay,
                                                    String familyPlayBefore,
                                                    String voiceCard,
                                                    String explainVideo,
                                                    List<EditItemBean> listenParams,
                                                    List<EditItemBean> videoParams,
                                                    List<EditItemBean> familyFunParams,
                                                    List<EditItemBean> fieldTripParams) {
        // Same outcome mapping as submitPunchCard, but a code other than 10000 only sets false
        // without a toast; only errors show one.
        MutableLiveData<Boolean> liveData = new MutableLiveData<>();
        ((PunchCardRepository) repository).updatePunchCard(pickWeek,
                weekAdvice,
                familyPlay,
                familyPlayBefore,
                voiceCard,
                explainVideo,
                listenParams,
                videoParams,
                familyFunParams,
                fieldTripParams)
                .compose(RxRequestHelper.createTransformer(activity))
                .as(AutoDispose.autoDisposable(this))
                .subscribe(result -> {
                    if (result.getCode() == 10000) {
                        liveData.setValue(true);
                    } else {
                        liveData.setValue(false);
                    }

                }, apiThrowable -> {
                    System.out.println(apiThrowable.getMessage());
                    ToastHelper.showToast(apiThrowable.getMessage());
                    liveData.setValue(false);
                });

        return liveData;
    }

    /**
     * 获取上传文件的地址
     */
    public MutableLiveData<BaseResult<UploadUrlBean>> fetchUploadUrl(FragmentActivity activity, int type, String suffix) {
        // Publishes the upload address result only on code 10000; otherwise a toast is shown and
        // liveData stays unset.
        MutableLiveData<BaseResult<UploadUrlBean>> liveData = new MutableLiveData<>();
        ((PunchCardRepository) repository).fetchUploadUrl(type, suffix)
                .compose(RxRequestHelper.createTransformer(activity))
                .as(AutoDispose.autoDisposable(this))
                .subscribe(result -> {
                    if (result.getCode() == 10000) {
                        liveData.setValue(result);
                    } else
                        ToastHelper.showToast(result.getMessage());
                }, apiThrowable -> {
                    System.out.println(apiThrowable.getMessage());
                    ToastHelper.showToast(apiThrowable.getMessage());
                });

        return liveData;
    }

    /**
     * Passes the upload straight to the repository; its outcome arrives through the OkHttp
     * Callback, not through live data.
     */
    public void uploadFile(String url, String path, String policy, String signature, Callback body) {
        ((PunchCardRepository) repository).uploadFile(url, path, policy, signature, body);
    }

    /**
     * Called by getRepository on every call, so each call gets a separate repository; the
     * repository keeps no state of its own.
     */
    protected PunchCardRepository createRepository() {
        return new PunchCardRepository();
    }
}
