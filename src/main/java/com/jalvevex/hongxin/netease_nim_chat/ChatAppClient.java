/*
 * Sends chat-backend requests (groups, friends, nicknames, money packets and their payment)
 * through OkHttpUtils and reports each answer to a GetResultCallBack as the body text plus an int
 * code. Each request method stores its callback in the shared static mCallback, fills a map with
 * the lt-id/lt-token pair and its own fields, then calls post or get, which copy mCallback into a
 * local before firing. A body whose JSON code is "000" comes back with the method's fixed code,
 * any other body with 405, and a transport failure with 404. An instance-level path downloads a
 * list of image URLs to files and reports the collected paths once every download has arrived.
 */
package com.jalvevex.hongxin.netease_nim_chat;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.jalvevex.hongxin.activity.base.Constant;
import com.jalvevex.hongxin.activity.interfaces.GetBeanCallBack;
import com.jalvevex.hongxin.activity.interfaces.GetResultCallBack;
import com.jalvevex.hongxin.activity.interfaces.GetStringCallBack;
import com.jalvevex.hongxin.bean.ImageBeanForOrder;
import com.jalvevex.hongxin.bean.ImgBean;
import com.jalvevex.hongxin.util.LogsUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Request;

import org.json.JSONObject;

/**
 * Request methods are static and need no instance; only the image-download path uses instance
 * state.
 */
public class ChatAppClient {

    public static final String TAG = "ChatAppClient";

    /**
     * Handoff slot between the request methods and get/post: each method writes its callback here
     * and get/post read it once when issuing, so it must be set before calling get, getWithCheck
     * or post directly.
     */
    public static GetResultCallBack mCallback;

    /**
     * Endpoints ending in "?" are the bare POST targets; post appends its joined parameters to
     * them only for the log line, while the fields travel as form parameters.
     */
    public static final String API_POST_NOTICE_INFO = "http://203.0.113.10/HongChatApp/notice/getPlatformNotice?";//获取首页公告信息

    public static final String API_POST_CHACT_FRIENDS_INFO = "http://203.0.113.10/HongChatApp/user/getMailList?";//获取聊通通讯录|跟我们申请好友的列表

    public static final String API_POST_NICK_NAME_INFO = "http://203.0.113.10/HongChatApp/user/updateNickname?";//修改用户名称

    public static final String API_GET_GROUP_CREATE = "http://203.0.113.10/HongChatApp/group/create?";///建聊群

    public static final String API_GET_GROUP_EDIT_NICKNAME = "http://203.0.113.10/HongChatApp/group/editInfo?";///修改群名称

    public static final String API_GET_MOBILE_FROM_CODE = "http://203.0.113.10/HongChatApp/friend/getMobile?";///根据邀请码获取好友信息

    public static final String API_GET_GROUP_INFO = "http://203.0.113.10/HongChatApp/group/getGroupInfo?";///获取群信息

    public static final String API_GET_SEND_SINGLE_PR_INFO = "http://203.0.113.10/HongChatApp/charRp/sendSingleRp?";///给好友发红包

    public static final String API_GET_SEND_GROUP_PR_INFO = "http://203.0.113.10/HongChatApp/charRp/sendGroupRp?";///发群红包

    public static final String API_GET_SINGLE_PR_SEND_SUCESS_INFO = "http://203.0.113.10/HongChatApp/charRp/sendMessageResult?";///好友红包发送成功后回调聊通后台

    public static final String API_GET_PAY_REST_MONEY_INFO = "http://203.0.113.10/HongChatApp/pay/restmoney?";///使用余额支付接口
    public static final String API_GET_PAY_ALIPAY_INFO = "http://203.0.113.10/HongChatApp/payParams/getChatRpByAliPayParams?";///使用支付宝支付接口

    public static final String API_GET__CHECK_PAY_PWD_INFO = "http://203.0.113.10/HongChatApp/user/checkPayPassword?";///验证支付密码

    public static final String API_GET_PAY_CHAT_RESULT_INFO = "http://203.0.113.10/HongChatApp/charRp/getChatRpResult?";///获取社交红包支付结果

    public static final String API_GET_SINGLE_PR_DETAIL_INFO = "http://203.0.113.10/HongChatApp/charRp/getSingleRpDetail?";///get单聊红包详情

    public static final String API_GET_GROUP_PR_DETAIL_INFO = "http://203.0.113.10/HongChatApp/charRp/getGroupRpDetail?";///群聊红包详情

    public static final String API_GET_OPEN_SINGLE_PR_INFO = "http://203.0.113.10/HongChatApp/charRp/openSingleRp?";///点击单聊红包详情 开红包

    public static final String API_GET_OPEN_GROUP_PR_INFO = "http://203.0.113.10/HongChatApp/charRp/openGroupRp?";///点击群聊红包详情 开红包

    public static final String API_GET_PR_DETAIL_INFO = "http://203.0.113.10/HongChatApp/charRp/getRpDetail?";///红包详情

    public static final String API_GET_AGREE_FRIEND_SUCESS_INFO = "http://203.0.113.10/HongChatApp/friend/agree?";//同意加好友

    public static final String API_GET_DELETE_FRIEND_SUCESS_INFO = "http://203.0.113.10/HongChatApp/friend/delete?";//删除好友

    /**
     * The only template with placeholders; getUserInfo fills them in order lt-id then lt-token, so
     * both credentials go in the GET query string.
     */
    public static final String API_GET_USER_BASE_INFO = "http://203.0.113.10/HongChatApp/user/personInfo?lt-id=%s&lt-token=%s";


    /**
     * Returns a fresh object on every call rather than a shared one, so each caller gets its own
     * pos_download counter.
     */
    public static ChatAppClient getInstance() {
        return new ChatAppClient();
    }


    /**
     * 上传图片
     */
    public static void postUploadShopPicture(String ttid, String userId, final String pic, final String tid, final Context mcontext, final GetResultCallBack img) {
        // Set for consistency with the other methods, but the callbacks below call img directly
        // and never read mCallback.
        mCallback = img;
        final String url = "";
        File file = new File(pic);
        Log.i(TAG, "uploadPic.uid=" + ttid + ",path=" + pic + ",file=" + file);
        // A missing file ends the call with no callback at all, so the caller hears nothing for a
        // bad path.
        if (!file.exists()) {
            return;
        }
        Map<String, String> params = new HashMap<String, String>();

        // The file goes as multipart field "img" under its own file name; the params map is empty
        // here.
        OkHttpUtils.post().addFile("img", file.getName(), file).url(url).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // Transport failure reports the exception message with code 404.
                img.getResult(e.getMessage(), 404);
            }

            @Override
            public void onResponse(String response, int id) {
                LogsUtil.api("response=" + response);
                // Every body is reported with 269, without the isParse check that get and post
                // apply.
                img.getResult(response.toString(), 269);
            }
        });
    }


    /**
     * Sends tid and tname with the credential pair and reports under code 308.
     */
    public static void postGroupCreate(String ltId, String ltToken, String tid, String tname, String pic, GetResultCallBack cb) {
        mCallback = cb;
        Map<String, String> maps = new HashMap<String, String>();
        maps.put("tid", tid);
        maps.put("tname", tname);
        maps.put("lt-id", ltId);
        maps.put("lt-token", ltToken);

        post(API_GET_GROUP_CREATE, maps, 308);
    }


    public static void postModifyGroupNick(String ltId, String ltToken, String tid, String nickname, GetResultCallBack cb) {
        mCallback = cb;
        Map<String, String> map = new HashMap<String, String>();
        map.put("tid", tid);
        map.put("lt-id", ltId);
        map.put("lt-token", ltToken);
        map.put("nickname", nickname);
        // postModifyNick uses the same 222, so the code alone does not tell which of the two
        // requests answered.
        post(API_GET_GROUP_EDIT_NICKNAME, map, 222);
    }

    public static void postModifyNick(String ltId, String ltToken, String nickname, GetResultCallBack cb) {
        mCallback = cb;
        Map<String, String> map = new HashMap<String, String>();
        map.put("lt-id", ltId);
        map.put("lt-token", ltToken);
        map.put("nickname", nickname);
        post(API_POST_NICK_NAME_INFO, map, 222);
    }


    //根据邀请码获取好友信息
    public static void postGetMobile(String ltId, String ltToken, String inviteCode, String tid, GetResultCallBack cb) {
        mCallback = cb;
        Map<String, String> map = new HashMap<String, String>();
        map.put("lt-id", ltId);
        map.put("lt-token", ltToken);
        map.put("invite_code", inviteCode);
        // Looks up a friend by invite_code; the answer comes back under 309.
        post(API_GET_MOBILE_FROM_CODE, map, 309);
    }


    /**
     * 获取群信息
     */
    public static void postGroupEditGroupFlag(String ltId, String ltToken, String tid, String pic, GetResultCallBack cb) {
        mCallback = cb;
        Map<String, String> map = new HashMap<String, String>();
        map.put("tid", tid);
        map.put("lt-id", ltId);
        map.put("lt-token", ltToken);
        // Whatever the method name says, this requests group info for tid and reports under 310.
        post(API_GET_GROUP_INFO, map, 310);

    }

    /**
     * 发送单聊红包接口
     */
    public static void postSendSingleRp(String ltId, String ltToken, String receiver_id, String total_money, String text, GetResultCallBack cb) {
        mCallback = cb;
        Map<String, String> map = new HashMap<String, String>();
        // The receiver is sent under the key open_user_id, not receiver_id.
        map.put("open_user_id", receiver_id);
        map.put("total_money", total_money);
        map.put("text", text);
        map.put("lt-id", ltId);
        map.put("lt-token", ltToken);
        post(API_GET_SEND_SINGLE_PR_INFO, map, 311);

    }

    /**
     * 发送群聊红包接口
     */
    public static void postSendGroupRp(String ltId, String ltToken, String tid, String total_money, String count, String text, GetResultCallBack cb) {
        mCallback = cb;
        Map<String, String> map = new HashMap<String, String>();
        map.put("lt-id", ltId);
        map.put("lt-token", ltToken);
        map.put("tid", tid);
        map.put("total_money", total_money);
        map.put("count", count);
        map.put("text", text);
        // Shares code 311 with postSendSingleRp; group sends add count for the number of shares.
        post(API_GET_SEND_GROUP_PR_INFO, map, 311);

    }

    /**
     * 调用余额支付接口
     */
    public static void postRestMoneyRp(String ltId, String ltToken, String pay_code, String text, GetResultCallBack cb) {
        mCallback = cb;
        Map<String, String> map = new HashMap<String, String>();
        map.put("pay_code", pay_code);
        map.put("lt-id", ltId);
        map.put("lt-token", ltToken);
        // Balance payment needs only pay_code and the credentials; reported under 312.
        post(API_GET_PAY_REST_MONEY_INFO, map, 312);

    }

    public static void postRestAlipayRp(String ltId, String ltToken, String pay_code, String text, GetResultCallBack cb) {
        mCallback = cb;
        Map<String, String> map = new HashMap<String, String>();
        map.put("pay_code", pay_code);
        map.put("lt-id", ltId);
        map.put("lt-token", ltToken);
        // Same fields as the balance payment, but a different endpoint and code 316.
        post(API_GET_PAY_ALIPAY_INFO, map, 316);
    }

    /**
     * 验证密码
     */
    public static void postUserCheckPayPassword(String ltId, String ltToken, String password, GetResultCallBack cb) {
        mCallback = cb;
        Map<String, String> map = new HashMap<String, String>();
        // The password is masked as *** in post's log line but sent as given in the form body.
        map.put("password", password);
        map.put("lt-id", ltId);
        map.put("lt-token", ltToken);
        post(API_GET__CHECK_PAY_PWD_INFO, map, 319);

    }

    /**
     * 社交红包支付结果
     */
    public static void getChatPayRpResult(String ltId, String ltToken, String pay_code, String text, GetResultCallBack cb) {
        mCallback = cb;
        Map<String, String> map = new HashMap<String, String>();
        map.put("pay_code", pay_code);
        map.put("lt-id", ltId);
        map.put("lt-token", ltToken);
        // Reports the payment result for pay_code under 313.
        post(API_GET_PAY_CHAT_RESULT_INFO, map, 313);

    }

    /**
     * 查看红包详情
     */
    public static void getRpDetailResult(String ltId, String ltToken, String pay_code, String text, GetResultCallBack cb) {
        mCallback = cb;
        Map<String, String> map = new HashMap<String, String>();
        map.put("pay_code", pay_code);
        map.put("lt-id", ltId);
        map.put("lt-token", ltToken);
        // Reports the detail for pay_code under 317.
        post(API_GET_PR_DETAIL_INFO, map, 317);

    }

    /**
     * 点击红包开启红包，group 为空时为单聊
     */
    public static void getOpenSingleRpResult(String ltId, String ltToken, String pay_code, String group, GetResultCallBack cb) {
        mCallback = cb;
        Map<String, String> map = new HashMap<String, String>();
        map.put("pay_code", pay_code);
        map.put("lt-id", ltId);
        map.put("lt-token", ltToken);

        // TextUtils.isEmpty treats null and "" alike as single chat; a group value such as "12345"
        // instead adds tid=12345 and targets the group endpoint, and both branches report 315.
        if (TextUtils.isEmpty(group)) {//单聊
            post(API_GET_OPEN_SINGLE_PR_INFO, map, 315);
        } else {//群聊
            map.put("tid", group);
            post(API_GET_OPEN_GROUP_PR_INFO, map, 315);
        }

    }


    public static void getUserInfo(String ltId, String ltToken, GetResultCallBack cb) {
        // Uses GET instead of post, with the credentials formatted into the URL; reports under
        // 219.
        mCallback = cb;
        get(String.format(API_GET_USER_BASE_INFO, ltId, ltToken), 219);
    }

    public static void get(final String url, final int type) {
        // Reads mCallback once, synchronously, so a later request method overwriting the shared
        // field does not redirect this response.
        final GetResultCallBack cb = mCallback;
        LogsUtil.api("get.url=" + url);
        // id(type) tags the request with the caller's code, but the closures use the captured
        // type, not the id argument.
        OkHttpUtils.get().url(url).id(type).build().execute(new GetStringCallBack() {
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
            }

            public void onAfter(int id) {
                super.onAfter(id);
            }

            public void inProgress(float progress, long total, int id) {
                super.inProgress(progress, total, id);
            }

            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // Any network or HTTP failure reports the exception text with 404, never the
                // caller's code.
                cb.getResult(e.toString(), 404);
            }

            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // The try also catches exceptions thrown inside cb.getResult, so a failing
                // callback only prints a stack trace.
                try {
                    if (ChatAppClient.isParse(response)) {
                        // The body is trimmed first; for example {"code":"000"} yields (body,
                        // type), while {"code":"101"} or a non-JSON body yields (body, 405).
                        cb.getResult(response.trim(), type);

                    } else {
                        cb.getResult(response.trim(), 405);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Unlike get, forwards every response body with the caller's code and never runs isParse, so
     * server-side failures arrive under the success code and the callback must inspect the body.
     */
    public static void getWithCheck(final String url, final int type) {
        final GetResultCallBack cb = mCallback;
        LogsUtil.api("getWithOutCheck.url=" + url);
        OkHttpUtils.get().url(url).id(type).build().execute(new GetStringCallBack() {
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
            }

            public void onAfter(int id) {
                super.onAfter(id);
            }

            public void inProgress(float progress, long total, int id) {
                super.inProgress(progress, total, id);
            }

            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                LogsUtil.api("onError=" + e.getMessage());
                cb.getResult(e.toString(), 404);
            }

            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                // No try block here: an exception thrown by the callback is not caught in this
                // method.
                cb.getResult(response.trim(), type);
                LogsUtil.api("onResponse2=" + response.toString());
            }
        });
    }

    public static void post(final String url, Map<String, String> params, final int type) {
        final GetResultCallBack cb = mCallback;
        // Builds a key=value&... string only for logging, with password and lt-token values
        // replaced.
        StringBuilder sb = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                if (sb.length() > 0) {
                    sb.append("&");
                }
                // 密码和令牌不写入日志
                boolean secret = "password".equals(entry.getKey()) || "lt-token".equals(entry.getKey());
                // With params {tid=7, lt-token=abc} the log part reads "tid=7&lt-token=***"; the
                // order follows HashMap iteration, not insertion.
                sb.append(entry.getKey()).append("=").append(secret ? "***" : entry.getValue());
            }
        }

        // fullUrl exists only for the log; the request below goes to the bare url with params as
        // form fields.
        String fullUrl = url + sb.toString();
        LogsUtil.api("postUrl.url=" + fullUrl);
        OkHttpUtils.post().url(url).params(params).build().execute(new GetStringCallBack() {
            public void onBefore(Request request, int id) {
                super.onBefore(request, id);
            }

            public void onAfter(int id) {
                super.onAfter(id);
            }

            public void inProgress(float progress, long total, int id) {
                super.inProgress(progress, total, id);
            }

            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                cb.getResult(e.toString(), 404);

            }

            public void onResponse(String response, int id) {
                super.onResponse(response, id);
                try {
                    LogsUtil.api("onResponse2=" + response.toString());
                    // Same rule as get: the caller's code only when isParse finds "000", otherwise
                    // 405.
                    if (ChatAppClient.isParse(response)) {
                        cb.getResult(response.trim(), type);
                    } else {
                        cb.getResult(response.trim(), 405);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Counts successful downloads of the current batch across all postDownloadPicture callbacks on
     * this instance; reset to 0 when it reaches the batch size.
     */
    int pos_download = 0;

    /**
     * Downloads each URL in data into path, one request per URL, and reports the shared ImgBean
     * once all of them have succeeded.
     */
    public void downloadImgsDelay(List<String> data, String path, String name, Context mcontext, GetBeanCallBack<ImgBean> img) {
        LogsUtil.error("ChatAppClient.uploadImgs");
        ArrayList<ImageBeanForOrder> list = new ArrayList<ImageBeanForOrder>();
        final ImgBean mdata = new ImgBean(list);
        // An empty list starts no request and so never calls img.
        for (int i = 0; i < data.size(); i++) {
            try {
                // Sleeps one second before each request on the calling thread, so for example 5
                // URLs block the caller about 5 seconds; the downloads themselves run
                // asynchronously.
                Thread.sleep(1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Every request shares mdata and receives data.size(), so the callbacks can tell which
            // arrival is the last.
            postDownloadPicture(data.get(i), path, name, mcontext, img, mdata, data.size());
        }


    }


    public void postDownloadPicture(String data, String path, String name, Context mcontext, final GetBeanCallBack<ImgBean> img, final ImgBean mdata, final int size_data) {
        final String url = data;
        // Saves under the URL's last segment plus ".jpg", so ".../pics/a.png" becomes "a.png.jpg";
        // two URLs with the same last segment write the same file.
        OkHttpUtils.get().url(url).build().execute(new FileCallBack(path, getFileName(url) + ".jpg") {
            @Override
            public void onBefore(Request request, int id) {
            }

            @Override
            public void inProgress(float progress, long total, int id) {
                Log.e(TAG, "inProgress :" + (int) (100 * progress));
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e(TAG, "onError :" + e.getMessage());
                // A failed download reports 404 with the paths gathered so far and does not
                // advance pos_download, so that batch's completion call then never comes.
                img.getResult(mdata, 404);
            }

            @Override
            public void onResponse(File file, int id) {
                try {
                    Log.i(TAG, "单张下载onResponse:=" + file + "--id=" + id + "----file.getAbsolutePath()=" + file.getAbsolutePath());
                    ImageBeanForOrder itemF = new ImageBeanForOrder(file.getAbsolutePath(), "000");
                    // Entries are appended in completion order, which may differ from the order of
                    // data.
                    mdata.getData().add(itemF);
                    // The pre-increment counts this file before comparing: with size_data 3, the
                    // third success makes 3 == 3, resets the counter for the next batch and
                    // reports Constant.REQUEST_TYPE_UPLOAD_PICS.
                    if (size_data == ++pos_download) {

                        pos_download = 0;
                        Log.i(TAG, "图片上传最终:" + mdata.getData().size());
                        img.getResult(mdata, Constant.REQUEST_TYPE_UPLOAD_PICS);
                    }
                } catch (Exception e) {
                    Log.e(TAG, "图片上传Exception:" + e.getMessage());
                    e.printStackTrace();
                }

            }


        });
    }


    /**
     * 根据URL得到文件名
     */
    private String getFileName(String url) {
        // "a/b/c.png" gives "c.png"; with no slash the whole string is returned, and a trailing
        // slash gives an empty name.
        int separatorIndex = url.lastIndexOf("/");
        return (separatorIndex < 0) ? url :
                url.substring(separatorIndex + 1, url.length());
    }

    /**
     * 返回数据中 code 为 "000" 时视为成功
     */
    public static boolean isParse(String data) {
        try {
            // Only a top-level JSON object parses; an array or a body that is not JSON throws and
            // falls to the catch.
            JSONObject object = new JSONObject(data);
            if (object.has("code")) {

                // Exact string comparison: "000" passes, any other value fails.
                if (object.getString("code").equals("000")) {
                    return true;
                } else {

                    return false;
                }
            } else {

                return false;
            }
        } catch (Exception e) {
            // Parse errors are logged and the method then returns false, so get and post report
            // such a body with 405.
            e.printStackTrace();

            LogsUtil.error("isParse.Error=" + e.getMessage());
        }

        return false;
    }


}
