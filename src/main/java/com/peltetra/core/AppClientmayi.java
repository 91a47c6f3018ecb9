/*
 * Runs HTTP form POSTs, GETs and file downloads on new background threads with HttpURLConnection,
 * and reports outcomes to an Android Handler as a Message whose what is 1 for success and -1 for
 * failure, with the body, error text or file path in obj. Each public entry point starts a thread
 * that calls executePost, executeGet or the download body. These share createConnection for the
 * method and timeouts, the RequestParams encoder for form bodies and query strings, and
 * readResponse for reading bodies. Request results go through sendSuccessMessage or
 * sendFailureMessage, which post to the handler first and then log the URL, the parameters as JSON
 * and the decoded response under a tag chosen by addSpecialTag. The static initializer installs a
 * default TLS socket factory when the class loads, before any request can run.
 */
package com.peltetra.core;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.peltetra.msdk.api.HostChecker;
import com.peltetra.msdk.http.RequestParams;
import com.peltetra.utils.LogUtil;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;

public class AppClientmayi {
    /**
     * Both timeouts are in milliseconds and are also used by the download and HEAD requests, so
     * one attempt can wait up to 15 s to connect and up to 15 s for each read.
     */
    private static final int READ_TIMEOUT = 15000;  // 15秒
    private static final int CONNECT_TIMEOUT = 15000;  // 15秒
    /**
     * The loop test retryCount <= MAX_RETRIES allows up to 4 attempts, the first plus 3 retries,
     * and only an exception starts another attempt.
     */
    private static final int MAX_RETRIES = 3; // 最大重试次数
    /**
     * With 3 retries, a request that keeps throwing sleeps 15 s in total, on top of whatever its
     * timeouts take.
     */
    private static final int RETRY_DELAY_MS = 5000;  // 重试延迟5秒

    static {
        // 初始化SSL设置，使用系统默认的证书校验
        initSSLSettings();
    }

    /**
     * Passing null key and trust managers to init makes the context use the platform defaults, so
     * certificate checking is whatever the system does. setDefaultSSLSocketFactory affects
     * HttpsURLConnection objects created after it, which is why it runs from the static block. If
     * it throws, the error is only logged and the previous default factory stays in place.
     */
    private static void initSSLSettings() {
        try {
            // 使用系统默认的信任管理器
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, null, new SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
        } catch (Exception e) {
            LogUtil.e("SSL初始化失败", e);
        }
    }

    /**
     * Starts a new thread for every call. The handler delivers the result on its own looper
     * thread, not on this worker. Caller headers are merged over the Is-Checked header.
     */
    public static void postAbsoluterUrl(final String url, final Map<String, String> headerMap, final RequestParams params, final Handler handler) {
        new Thread(new Runnable(){
            public void run(){
                executePost(url, headerMap, params, handler);
            }
        }).start();
    }

    /**
     * Same as the method above with an empty header map, so the only headers sent are Is-Checked
     * and the two content headers.
     */
    public static void postAbsoluterUrl(final String url, final RequestParams params, final Handler handler) {
        new Thread(new Runnable(){
            public void run(){
                executePost(url, new HashMap<String, String>(), params, handler);
            }
        }).start();
    }

    /**
     * GET variant: params are encoded into the query string instead of a body.
     */
    public static void getAbsoluterUrl(final String url, final RequestParams params, final Handler handler) {
        new Thread(new Runnable(){
            public void run(){
                executeGet(url, params, handler);
            }
        }).start();
    }

    /**
     * Any HTTP status, including 4xx and 5xx, ends the loop with a single message, and only
     * exceptions retry. Example: two timeouts followed by a 200 means three attempts, 10 s of
     * sleep and one success message.
     */
    private static void executePost(String url, Map<String, String> headerMap, RequestParams params, Handler handler) {
        int retryCount = 0;

        while (retryCount <= MAX_RETRIES) {
            HttpURLConnection connection = null;
            try {
                // 创建连接
                connection = createConnection(url, "POST");

                // 处理请求头
                Map<String, String> combinedHeaders = new HashMap<String, String>();
                // This entry goes in before the caller's headers, so a caller entry keyed
                // "Is-Checked" replaces this value.
                combinedHeaders.put(HEADER_IS_CHECKED, HostChecker.isChecked.toString());
                if (headerMap != null) {
                    combinedHeaders.putAll(headerMap);
                }

                // 设置请求头
                for (Map.Entry<String, String> entry : combinedHeaders.entrySet()) {
                    // Content-Type and Content-Length are set after this loop, so those lines
                    // replace any caller value under the same keys.
                    connection.setRequestProperty(entry.getKey(), entry.getValue());
                }

                // 设置请求体
                String postData = buildPostDataFromRequestParams(params);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                // URLEncoder output is all ASCII, so getBytes().length equals the number of
                // characters that writeBytes sends below.
                connection.setRequestProperty("Content-Length", String.valueOf(postData.getBytes().length));

                // getOutputStream needs doOutput, which createConnection sets only for "POST".
                // Closing the stream completes the body before getResponseCode reads the reply.
                DataOutputStream outputStream = new DataOutputStream(connection.getOutputStream());
                outputStream.writeBytes(postData);
                outputStream.flush();
                outputStream.close();

                // 读取响应
                int code = connection.getResponseCode();
                // Only 200 counts as success. A 201 or 204, for example, takes the failure branch
                // and carries its body.
                if (code == HttpURLConnection.HTTP_OK) {
                    String response = readResponse(connection.getInputStream());
                    sendSuccessMessage(handler, code, response, url, params);
                    return;
                } else {
                    // getErrorStream can return null when there is no error body, and readResponse
                    // turns that into "".
                    String response = readResponse(connection.getErrorStream());
                    sendFailureMessage(handler, code, null, response, "HTTP status code: " + code, url, params);
                    return;
                }
            } catch (Exception e) {
                LogUtil.e("POST请求异常", e);

                // retryCount goes 0, 1, 2, 3. An exception on the attempt where it is already 3
                // sends a failure with status -1 and the exception's message.
                if (retryCount < MAX_RETRIES) {
                    retryCount++;
                    try {
                        TimeUnit.MILLISECONDS.sleep(RETRY_DELAY_MS);
                    } catch (InterruptedException ex) {
                        // Restores the interrupt flag and returns without sending any message to
                        // the handler. The finally block still disconnects.
                        Thread.currentThread().interrupt();
                        return;
                    }
                } else {
                    sendFailureMessage(handler, -1, e, null, e.getMessage(), url, params);
                    return;
                }
            } finally {
                // This runs on every exit, including the returns inside try, so each attempt's
                // connection is released before the next attempt opens one.
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
    }

    /**
     * Uses the same retry rules as executePost. The query string is rebuilt on every attempt from
     * the same params.
     */
    private static void executeGet(String url, RequestParams params, Handler handler) {
        int retryCount = 0;

        while (retryCount <= MAX_RETRIES) {
            HttpURLConnection connection = null;
            try {
                // 构建带参数的URL
                String paramString = buildGetParamsFromRequestParams(params);
                String finalUrl = url;
                if (!TextUtils.isEmpty(paramString)) {
                    // Example: url "/api/x?v=1" with "a=1&b=2" gives "/api/x?v=1&a=1&b=2". A url
                    // without "?" gets "?" before the parameters instead.
                    finalUrl = url + (url.contains("?") ? "&" : "?") + paramString;
                }

                // 创建连接
                connection = createConnection(finalUrl, "GET");
                // GET sends only this header, because no caller header map exists for this path.
                connection.setRequestProperty(HEADER_IS_CHECKED, HostChecker.isChecked.toString());

                // 读取响应
                int code = connection.getResponseCode();
                if (code == HttpURLConnection.HTTP_OK) {
                    String response = readResponse(connection.getInputStream());
                    sendSuccessMessage(handler, code, response, finalUrl, params);
                    return;
                } else {
                    String response = readResponse(connection.getErrorStream());
                    sendFailureMessage(handler, code, null, response, "HTTP status code: " + code, finalUrl, params);
                    return;
                }
            } catch (Exception e) {
                LogUtil.e("GET请求异常", e);

                if (retryCount < MAX_RETRIES) {
                    retryCount++;
                    try {
                        TimeUnit.MILLISECONDS.sleep(RETRY_DELAY_MS);
                    } catch (InterruptedException ex) {
                        Thread.currentThread().interrupt();
                        return;
                    }
                } else {
                    sendFailureMessage(handler, -1, e, null, e.getMessage(), url, params);
                    return;
                }
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }
    }

    // 下载结果消息类型
    public static final int DOWNLOAD_PROGRESS = 0;
    /**
     * These values match the what codes used by request success (1) and failure (-1), so a handler
     * shared by downloads and requests cannot tell the two apart by what alone.
     */
    public static final int DOWNLOAD_SUCCESS = 1;
    public static final int DOWNLOAD_FAILURE = -1;

    /**
     * Does not connect; the connection opens on the first getOutputStream or getResponseCode.
     * doOutput is set only for POST because getOutputStream throws a ProtocolException without it.
     */
    private static HttpURLConnection createConnection(String urlString, String method) throws IOException {
        URL url = new URL(urlString);
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod(method);
        connection.setDoInput(true);
        if ("POST".equals(method)) {
            connection.setDoOutput(true);
        }
        connection.setConnectTimeout(CONNECT_TIMEOUT);
        connection.setReadTimeout(READ_TIMEOUT);
        return connection;
    }

    /**
     * A null value is encoded as empty, so {k=null} gives "k=". Pairs follow the HashMap's
     * iteration order.
     */
    private static String buildPostDataFromMap(HashMap<String, String> params) throws IOException {
        if (params == null || params.isEmpty()) {
            return "";
        }

        StringBuilder postData = new StringBuilder();
        Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            postData.append(java.net.URLEncoder.encode(entry.getKey(), "UTF-8"))
                    .append("=")
                    .append(java.net.URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));

            if (iterator.hasNext()) {
                postData.append("&");
            }
        }

        return postData.toString();
    }

    /**
     * Example: {name=a b, id=7} gives "name=a+b&id=7", in the map's iteration order. The index
     * check puts "&" only between pairs. Null or empty params give "", which means an empty POST
     * body with Content-Length 0, or an unchanged GET URL.
     */
    private static String buildPostDataFromRequestParams(RequestParams params) throws IOException {
        if (params == null || params.urlParams == null || params.urlParams.isEmpty()) {
            return "";
        }

        StringBuilder postData = new StringBuilder();
        Iterator<Map.Entry<String, String>> iterator = params.urlParams.entrySet().iterator();
        int index = 0;
        int size = params.urlParams.size();

        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            String key = entry.getKey();
            String value = entry.getValue();

            postData.append(java.net.URLEncoder.encode(key, "UTF-8"))
                    .append("=")
                    .append(java.net.URLEncoder.encode(value == null ? "" : value, "UTF-8"));

            if (index < size - 1) {
                postData.append("&");
            }
            index++;
        }

        return postData.toString();
    }

    /**
     * Because the same encoder is used, spaces in query values also become "+".
     */
    private static String buildGetParamsFromRequestParams(RequestParams params) throws IOException {
        // GET参数构建方式与POST相同
        return buildPostDataFromRequestParams(params);
    }

    /**
     * readLine drops line terminators, so a body "a\nb" comes back as "ab". Closing the reader
     * also closes the underlying stream.
     */
    private static String readResponse(InputStream inputStream) throws IOException {
        if (inputStream == null) {
            return "";
        }

        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
        StringBuilder response = new StringBuilder();
        String line;

        while ((line = reader.readLine()) != null) {
            response.append(line);
        }

        reader.close();
        return response.toString();
    }

    /**
     * With a null handler the method returns before logging anything. The message is sent before
     * the logging work, so decoding and Gson serialization do not delay delivery.
     */
    private static void sendSuccessMessage(Handler handler, int statusCode, String response, String finalUrl, RequestParams params) {
        if (handler == null) return;

        Message message = new Message();
        message.what = 1; // SUCCESS_MESSAGE
        message.obj = response != null ? response : "";

        handler.sendMessage(message);

        String specialTag = "ApiSuccess";
        String paramsJson = "";
        if (params != null) {
            // The tag prefix is chosen from params.toString(), while the JSON below covers only
            // urlParams.
            specialTag = addSpecialTag(specialTag, params.toString());

            Gson gson = new Gson();
            paramsJson = gson.toJson(params.urlParams);
        }

        // response comes from readResponse, which never returns null, so decode always gets a
        // string here.
        String finalResponse = response;
        try {
            // Decoding turns "+" into spaces and "%xx" into characters, so the logged response can
            // differ from what the handler received. A body that does not decode is logged as is.
            finalResponse = java.net.URLDecoder.decode(response, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            LogUtil.e(specialTag, "UnsupportedEncodingException", e);
        }

        LogUtil.i(specialTag, "\n" + "接口: " + finalUrl +
                "\n" + "参数: " + paramsJson +
                "\n\n" + "请求: " + finalUrl + "?" + params +
                "\n" + "响应: " + finalResponse);
    }

    /**
     * obj is the body when it is non-empty, otherwise the error text. Example: a 500 with an empty
     * body posts "HTTP status code: 500". For an exception the status is -1 and the text is
     * e.getMessage(), which may be null.
     */
    private static void sendFailureMessage(Handler handler, int statusCode, Throwable exception, String response, String error, String finalUrl, RequestParams params) {
        if (handler == null) return;

        Message message = new Message();
        message.what = -1; // FAILURE_MESSAGE
        message.obj = response != null && !response.isEmpty() ? response : error;

        handler.sendMessage(message);

        LogUtil.e("HTTP 请求出错：" + "StatusCode: " + statusCode + ", Error: " + error);

        if (exception != null) {
            exception.printStackTrace();
        }

        String specialTag = "ApiError";
        String paramsJson = "";
        if (params != null) {
            specialTag = addSpecialTag(specialTag, params.toString());

            Gson gson = new Gson();
            paramsJson = gson.toJson(params.urlParams);
        }

        // For exception failures response is null, so the log line shows "null" as the response.
        String finalResponse = response;
        try {
            // 异常时没有响应内容
            if (response != null) {
                finalResponse = java.net.URLDecoder.decode(response, "UTF-8");
            }
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            LogUtil.e(specialTag, "UnsupportedEncodingException", e);
        }

        LogUtil.e(specialTag, "\n" + "接口: " + finalUrl +
                "\n" + "参数: " + paramsJson +
                "\n\n" + "请求: " + finalUrl + "?" + params +
                "\n" + "响应: " + finalResponse);
    }

    /**
     * 下载文件并记录进度日志
     * @param context 上下文
     * @param fileUrl 文件URL
     * @param savePath 缓存目录下保存的文件名
     * @param handler 回调Handler
     */
    public static void downloadFile(final Context context, final String fileUrl, final String savePath, final Handler handler) {
        // One new thread per download. When the target file already exists, two HEAD requests run
        // before any decision to fetch.
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                InputStream is = null;
                FileOutputStream fos = null;
                try {
                    // 确定缓存目录
                    File cacheDir = context.getExternalCacheDir();
                    // getExternalCacheDir returns null when external storage is not available. In
                    // that case the file goes into the internal cache dir, and savePath is
                    // resolved relative to whichever dir is used.
                    if (cacheDir == null) {
                        cacheDir = context.getCacheDir();
                    }
                    File targetFile = new File(cacheDir, savePath);

                    // 检查文件是否已存在且是最新的
                    if (targetFile.exists()) {
                        // 获取远程文件的ETag和大小
                        String remoteETag = getRemoteFileETag(fileUrl);
                        // Each helper opens its own HEAD connection. An exception in either one
                        // skips the download and reaches the outer catch as a failure message.
                        long remoteFileSize = getRemoteFileSize(fileUrl);

                        // 简单的验证逻辑，实际应用中可能需要更复杂的验证
                        boolean isSameFile = isSameFile(targetFile, remoteFileSize, remoteETag);
                        // Traced through isSameFile: local 1000 bytes with remote size 1000 and no
                        // ETag gives true. Remote size 1200 gives false whatever the ETag. Remote
                        // size -1 with any ETag gives true.
                        if (isSameFile) {
                            // 文件是最新的，直接返回成功
                            Message message = Message.obtain();
                            message.what = DOWNLOAD_SUCCESS;
                            message.obj = targetFile.getAbsolutePath();
                            handler.sendMessage(message);
                            return;
                        } else {
                            // 文件不是最新的，删除旧文件
                            if (!targetFile.delete()) {
                                // Throwing here makes the catch below report the failure instead
                                // of writing over the file.
                                throw new IOException("无法删除旧文件");
                            }
                        }
                    }

                    // 创建连接
                    URL url = new URL(fileUrl);
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setRequestMethod("GET");
                    connection.setConnectTimeout(CONNECT_TIMEOUT);
                    connection.setReadTimeout(READ_TIMEOUT);

                    int responseCode = connection.getResponseCode();
                    // Only 200 is accepted. Any other code is reported as text to the handler with
                    // what -1.
                    if (responseCode != HttpURLConnection.HTTP_OK) {
                        String errorMsg = "下载失败，响应码: " + responseCode;
                        LogUtil.e(errorMsg);
                        sendFailureMessage(handler, errorMsg);
                        return;
                    }

                    // 获取文件总大小
                    long fileTotalSize = connection.getContentLength();

                    // 读取数据
                    is = connection.getInputStream();
                    // Creates the target file, or truncates it if it exists, before the first
                    // chunk arrives.
                    fos = new FileOutputStream(targetFile);
                    byte[] buffer = new byte[4096];
                    int length;
                    long totalBytes = 0;
                    int lastProgress = 0;
                    long lastLogTime = 0L;
                    while ((length = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, length);
                        totalBytes += length;

                        // 计算进度并每2秒打印一次日志
                        if (fileTotalSize > 0) {
                            // Example: 2048 bytes of 8192 gives 25. The multiplication is done in
                            // long, so totalBytes * 100 cannot overflow int. getContentLength
                            // returns -1 when the length is unknown, and then this whole block is
                            // skipped.
                            int progress = (int) ((totalBytes * 100) / fileTotalSize);
                            long currentTime = System.currentTimeMillis();
                            
                            // 每2秒打印一次进度日志，或者进度有变化时才打印
                            if (currentTime - lastLogTime >= 2000 || progress != lastProgress || progress == 100) {
                                // lastLogTime starts at 0, so the first chunk always logs. After
                                // that, a line is logged whenever the whole percentage changes or
                                // 2 s have passed.
                                LogUtil.d("downloadFile", "path: " + targetFile.getAbsolutePath() + ",totalBytes: " + totalBytes + ",fileTotalSize: " + fileTotalSize + ",progress: " + progress);
                                lastProgress = progress;
                                lastLogTime = currentTime;
                            }
                        }
                    }
                    // Flushes before the handler is told the path. The streams themselves are
                    // closed in the finally block.
                    fos.flush();

                    // 发送成功消息
                    Message message = Message.obtain();
                    message.what = DOWNLOAD_SUCCESS;
                    message.obj = targetFile.getAbsolutePath();
                    handler.sendMessage(message);

                } catch (Exception e) {
                    LogUtil.e("文件下载失败", e);
                    // e.getMessage() may be null, which gives "下载失败: null".
                    sendFailureMessage(handler, "下载失败: " + e.getMessage());
                } finally {
                    // 关闭资源
                    if (is != null) {
                        // Close errors are swallowed so that the stream, the file and the
                        // connection each still get closed.
                        try {
                            is.close();
                        } catch (IOException e) {
                            // ignore
                        }
                    }
                    if (fos != null) {
                        try {
                            fos.close();
                        } catch (IOException e) {
                            // ignore
                        }
                    }
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }).start();
    }

    /**
     * 获取远程文件的ETag
     */
    private static String getRemoteFileETag(String fileUrl) throws IOException {
        // Makes a HEAD request and returns null for any non-200 status or when the ETag header is
        // absent.
        HttpURLConnection connection = null;
        try {
            URL url = new URL(fileUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("HEAD");
            connection.setConnectTimeout(CONNECT_TIMEOUT);
            connection.setReadTimeout(READ_TIMEOUT);

            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                return connection.getHeaderField("ETag");
            }
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * 获取远程文件大小
     */
    private static long getRemoteFileSize(String fileUrl) throws IOException {
        // getContentLength returns an int that is widened here. The result is -1 when the length
        // is unknown or the status is not 200.
        HttpURLConnection connection = null;
        try {
            URL url = new URL(fileUrl);
            connection = (HttpURLConnection) url.openConnection();
            connection.setRequestMethod("HEAD");
            connection.setConnectTimeout(CONNECT_TIMEOUT);
            connection.setReadTimeout(READ_TIMEOUT);

            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                return connection.getContentLength();
            }
            return -1;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * 验证本地文件是否与远程文件一致
     */
    private static boolean isSameFile(File localFile, long remoteFileSize, String remoteETag) {
        // 如果有远程文件大小信息，比较文件大小
        if (remoteFileSize > 0 && localFile.length() != remoteFileSize) {
            // A known remote size that differs from the local length decides the result: local 900
            // against remote 1000 gives false.
            return false;
        }

        // 如果有ETag，视为文件一致（不与本地ETag比较）
        if (remoteETag != null && !remoteETag.isEmpty()) {
            // Any non-empty ETag gives true once the size check above has passed.
            return true;
        }

        // 没有ETag时，按文件大小判断
        return remoteFileSize <= 0 || localFile.length() == remoteFileSize;
    }

    /**
     * 发送失败消息到Handler
     */
    private static void sendFailureMessage(Handler handler, String errorMessage) {
        // Used by the download path. It differs from the request overload by its parameter list
        // and always uses what -1 with the text in obj.
        Message message = Message.obtain();
        message.what = DOWNLOAD_FAILURE;
        message.obj = errorMessage;
        handler.sendMessage(message);
    }

    /**
     * The first match in this order wins, and each pattern needs "&" on both sides. So a type pair
     * at the very start or end of the string matches nothing. "&type=login_monitor&" does not
     * match the "&type=login&" test because "_" follows "login", and "&type=entry_before&"
     * likewise skips the entry test. Example: "…&type=role&…" turns "ApiSuccess" into
     * "统计【role】ApiSuccess".
     */
    private static String addSpecialTag(String specialTag,String param) {
        if(param.contains("&type=open&")){
            specialTag = "统计【open】"+specialTag;
        }else if(param.contains("&type=entry&")){
            specialTag = "统计【entry】"+specialTag;
        }else if(param.contains("&type=level&")){
            specialTag = "统计【level】"+specialTag;
        }else if(param.contains("&type=login&")){
            specialTag = "统计【login】"+specialTag;
        }else if(param.contains("&type=node&")){
            specialTag = "统计【node】"+specialTag;
        }else if(param.contains("&type=entry_before&")){
            specialTag = "统计【entry_before】"+specialTag;
        }else if(param.contains("&type=game_view&")){
            specialTag = "统计【game_view】"+specialTag;
        }else if(param.contains("&type=login_monitor&")){
            specialTag = "统计【login_monitor】"+specialTag;
        }else if(param.contains("&type=login_view&")){
            specialTag = "统计【login_view】"+specialTag;
        }else if(param.contains("&type=payfinish&")){
            specialTag = "统计【payfinish】"+specialTag;
        }else if(param.contains("&type=online&")){
            specialTag = "统计【online】"+specialTag;
        }else if(param.contains("&type=role&")){
            specialTag = "统计【role】"+specialTag;
        }else if(param.contains("&type=sdk_error&")){
            specialTag = "统计【sdk_error】"+specialTag;
        }
        return specialTag;
    }

    /**
     * Header name sent on every executePost and executeGet request, carrying HostChecker.isChecked
     * as text.
     */
    public final static String HEADER_IS_CHECKED = "Is-Checked";

    /**
     * Makes a single attempt with no retry and no Is-Checked header, and reports progress only to
     * the log and stderr.
     */
    public static void postAbsoluterUrltest(final Context context, final String url, final HashMap<String, String> data) {
        new Thread(new Runnable() {
            public void run() {
                try {
                    LogUtil.d("请求：" + url);
                    HttpURLConnection connection = createConnection(url, "POST");
                    String postData = buildPostDataFromMap(data);
                    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                    connection.setRequestProperty("Content-Length", String.valueOf(postData.getBytes().length));

                    DataOutputStream outputStream = new DataOutputStream(connection.getOutputStream());
                    outputStream.writeBytes(postData);
                    outputStream.flush();
                    outputStream.close();
                    int code = connection.getResponseCode();
                    LogUtil.d("返回Code：" + code);
                    if (code == HttpURLConnection.HTTP_OK) {
                        String content = readResponse(connection.getInputStream());
                        System.err.println("--- SQ 请求成功 ----,content: " + content);
                        Message message = new Message();
                        message.what = 1; // SUCCESS_MESSAGE
                        message.obj = content == null ? "" : content;
                    } else {
                        System.err.println("--- SQ 请求失败 ----，statusCode:" + code);
                        Message message = new Message();
                        message.what = -1; // FAILURE_MESSAGE
                        message.obj = "请求失败,返回码:" + code;
                    }
                    connection.disconnect();
                } catch (Exception e) {
                    System.err.println("--- SQ 请求出错 ----");
                    e.printStackTrace();
                    Message message = new Message();
                    message.what = -1; // FAILURE_MESSAGE
                    message.obj = "请求出错了！请重试";
                    // Kills this app's own process, and System.exit follows, so any exception in
                    // this request ends the application.
                    android.os.Process.killProcess(android.os.Process.myPid());
                    System.exit(0);//关闭游戏。
                }
            }
        }).start();
    }
}
