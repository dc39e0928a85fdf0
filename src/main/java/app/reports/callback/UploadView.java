/*
 * Upload screen callbacks for price and status text, item lists, file names and multipart parts,
 * with start, progress, retry, error, success, failure and done signals. Parts are OkHttp
 * MultipartBody.Part values handed to the implementer along with a file path or a MIME type
 * string.
 */
package app.reports.callback;

import com.cytevik.mpos.model.CustomField;
import com.cytevik.mpos.model.AnnotationsResponse;
import com.cytevik.mpos.model.AssetInfo;

import java.util.ArrayList;

import okhttp3.MultipartBody;

public interface UploadView extends BaseView
{
    void showUploadPrice(String key, AnnotationsResponse response);

    void showUploadStatus(String icon, String material, boolean textView);

    void showUploadDetails(String icon, String material, String color, String occasion);

    void showUploadItems(ArrayList<CustomField> photoItems);

    void showUploadName(String filePath);

    void showUploadPart(String filePath, MultipartBody.Part body);

    void showUploadEmpty();

    /**
     * Carries an asset, an image path and a base64 flag, and leaves any encoding to the
     * implementer.
     */
    void showUploadDetail(AssetInfo item, String imagePath, boolean base64Encode);

    void showUploadRetry();

    void showUploadStart();

    void showUploadProgress(String mimeType, MultipartBody.Part body, boolean addChunk);

    void showUploadError(String errorCode, String materialSymbolName);

    void showUploadSummary(ArrayList<CustomField> photoItems);

    void showUploadDone();

    void onUploadStart();

    void onUploadEnd();

    void onUploadSuccess();

    void onUploadFailure();
}
