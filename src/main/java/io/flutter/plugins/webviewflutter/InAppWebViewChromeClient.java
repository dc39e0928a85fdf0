/*
 * Routes a WebView's JavaScript alert, confirm and prompt dialogs to Flutter over a method
 * channel, and fills HTML file inputs with an image from the camera or from a content picker. The
 * constructor registers the instance with both singleton dispatchers, so activity results and
 * permission results reach onActivityResult and onRequestPermissionsResult, and then checks
 * storage permission. onShowFileChooser stores the page's callback and launches a chooser.
 * onActivityResult later answers that callback and also injects the chosen image into the page as
 * base64 through a JavaScript call. Shared.activity and Shared.context are dereferenced here, so
 * they need to be set before construction and before any file pick.
 */
package io.flutter.plugins.webviewflutter;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

class InAppWebViewChromeClient extends WebChromeClient implements PluginRegistry.ActivityResultListener,PluginRegistry.RequestPermissionsResultListener {
    /**
     * Request code for the chooser launched in onShowFileChooser; onActivityResult acts only on
     * results carrying this code.
     */
    private static final int INPUT_FILE_REQUEST_CODE = 1;
    private static final int FILECHOOSER_RESULTCODE = 1;
    private final MethodChannel methodChannel;
    private final InputAwareWebView webView;

    /**
     * A file: URI string for the camera's target file, set in onShowFileChooser; onActivityResult
     * falls back to it when a RESULT_OK arrives with a null Intent.
     */
    private String mCameraPhotoPath;
    /**
     * Same numeric value as INPUT_FILE_REQUEST_CODE, but permission results and activity results
     * arrive through separate callbacks, so the two do not collide.
     */
    private final static int PERMISSION_REQUEST_CODE = 1;
    /**
     * Gate checked by onShowFileChooser; set by validatePermissions and overwritten by each
     * onRequestPermissionsResult with this request code.
     */
    private boolean hasStoragePermissions = false;

    /**
     * Each new instance is added to both dispatchers and nothing here removes it; the lists are
     * emptied only by their onDestroy methods.
     */
    InAppWebViewChromeClient(MethodChannel methodChannel, InputAwareWebView webView) {
        this.methodChannel = methodChannel;
        this.webView = webView;
        WenViewActivityResultListener
                .getInstance()
                .activityResultListeners(this);
        WebViewRequestPermissionsResultListener
                .getInstance()
                .addRequestPermissionsResultListener(this);
        validatePermissions();
    }

    private void validatePermissions() {
        // Runtime permission checks apply only from API 23.
        if (Build.VERSION.SDK_INT >= 23) {
            if ( checkPermission())
            {
                hasStoragePermissions = true;
            } else {
                // The flag stays false here until onRequestPermissionsResult reports a grant.
                requestPermission();
            }
        }else
            // permission not needed on older versions as they are granted at install, so:
            hasStoragePermissions = true;

    }

    private boolean checkPermission() {
            // Only WRITE_EXTERNAL_STORAGE is checked, since createImageFile writes into the public
            // Pictures directory.
            return ContextCompat.checkSelfPermission(Shared.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermission() {

        // When a rationale is due, only a toast is shown and no request is made, so this path
        // never updates hasStoragePermissions.
        if (ActivityCompat.shouldShowRequestPermissionRationale(Shared.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE))
        {
            Toast.makeText(Shared.activity, "Write External Storage permission allows us to do store images. Please allow this permission in App Settings.", Toast.LENGTH_LONG).show();
        } else {
            ActivityCompat.requestPermissions(Shared.activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
        // Only the message is sent to Flutter; url is not forwarded.
        Map<String, Object> arguments = new HashMap<>();
        arguments.put("message", message);

        methodChannel.invokeMethod("onJsAlert", arguments, new MethodChannel.Result() {
            @Override
            public void success(Object obj) {
                if (obj != null) {
                    Map<String, Object> response = (Map<String, Object>) obj;
                    // Example: a reply of {handledByClient: true, action: 0} confirms;
                    // {handledByClient: true} with no action cancels; a null reply or
                    // handledByClient false cancels as well.
                    Boolean handledByClient = (Boolean) response.get("handledByClient");
                    if (handledByClient != null && handledByClient) {
                        Integer action = (Integer) response.get("action");
                        // 0 confirms the dialog, any other value (or none) cancels it
                        action = action != null ? action : 1;
                        if (action != 0) {
                            result.cancel();
                        } else {
                            result.confirm();
                        }
                        return;
                    }
                }

                // not handled by Flutter, so dismiss the dialog
                result.cancel();
            }

            // Each outcome of the channel call, errors and missing handlers included, resolves the
            // JsResult, so the pending dialog is not left unanswered.
            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                result.cancel();
            }

            @Override
            public void notImplemented() {
                result.cancel();
            }
        });

        // Returning true tells the WebView this client handles the dialog and will resolve result
        // itself from the channel callback.
        return true;
    }

    @Override
    public boolean onJsConfirm(WebView view, String url, String message, final JsResult result) {
        Map<String, Object> arguments = new HashMap<>();
        arguments.put("message", message);

        // Same reply protocol as onJsAlert, under its own channel method name.
        methodChannel.invokeMethod("onJsConfirm", arguments, new MethodChannel.Result() {
            @Override
            public void success(Object obj) {
                if (obj != null) {
                    Map<String, Object> response = (Map<String, Object>) obj;
                    Boolean handledByClient = (Boolean) response.get("handledByClient");
                    if (handledByClient != null && handledByClient) {
                        Integer action = (Integer) response.get("action");
                        // 0 confirms the dialog, any other value (or none) cancels it
                        action = action != null ? action : 1;
                        if (action != 0) {
                            result.cancel();
                        } else {
                            result.confirm();
                        }
                        return;
                    }
                }

                // not handled by Flutter, so dismiss the dialog
                result.cancel();
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                result.cancel();
            }

            @Override
            public void notImplemented() {
                result.cancel();
            }
        });

        return true;
    }

    @Override
    public boolean onJsPrompt(WebView view, String url, String message, String defaultValue, final JsPromptResult result) {
        Map<String, Object> arguments = new HashMap<>();
        arguments.put("message", message);
        // defaultValue is passed through unchanged, null included, since HashMap accepts null
        // values.
        arguments.put("defaultValue", defaultValue);

        methodChannel.invokeMethod("onJsPrompt", arguments, new MethodChannel.Result() {
            @Override
            public void success(Object obj) {
                if (obj != null) {
                    Map<String, Object> response = (Map<String, Object>) obj;
                    // value is read before the handled check; with action 0 it becomes the
                    // prompt's answer, and it is null if Flutter sent none.
                    String value = (String) response.get("value");
                    Boolean handledByClient = (Boolean) response.get("handledByClient");
                    if (handledByClient != null && handledByClient) {
                        Integer action = (Integer) response.get("action");
                        // 0 confirms the dialog, any other value (or none) cancels it
                        action = action != null ? action : 1;
                        if (action != 0) {
                            result.cancel();
                        } else {
                            result.confirm(value);
                        }
                        return;
                    }
                }

                // not handled by Flutter, so dismiss the dialog
                result.cancel();
            }

            @Override
            public void error(String errorCode, String errorMessage, Object errorDetails) {
                result.cancel();
            }

            @Override
            public void notImplemented() {
                result.cancel();
            }
        });

        return true;
    }

    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_";
        // Writes to the shared public Pictures directory, which is why WRITE_EXTERNAL_STORAGE is
        // requested.
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        File imageFile = File.createTempFile(imageFileName, ".jpg", storageDir);

        return imageFile;
    }

    /**
     * Pending callback from the page's file input; at most one is held, and it is cleared once
     * onActivityResult answers it.
     */
    private ValueCallback<Uri[]> mFilePathCallback;
    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {

        // Without storage permission this asks again and returns false, meaning filePathCallback
        // is not kept or invoked by this client.
        if(!hasStoragePermissions){
            requestPermission();
            return false;
        }
        // A callback still waiting from an earlier chooser is answered with null first, so that
        // input is released before the new one replaces it.
        if (mFilePathCallback != null)
            mFilePathCallback.onReceiveValue(null);

        mFilePathCallback = filePathCallback;

        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        File photoFile = null;
        // The camera entry is offered only when some activity can handle the capture intent.
        if (takePictureIntent.resolveActivity(Shared.activity.getPackageManager()) != null) {
            try {
                photoFile = createImageFile();
                takePictureIntent.putExtra("PhotoPath", mCameraPhotoPath);
            } catch (IOException ex) {
                // Error occurred while creating the File
                Log.e("tag", "Unable to create Image File", ex);
            }

            // Continue only if the File was successfully created
            if (photoFile != null) {
                // Stored with a file: prefix so Uri.parse in onActivityResult yields a file URI.
                mCameraPhotoPath = "file:" + photoFile.getAbsolutePath();
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT,
                        Uri.fromFile(photoFile));
            }else{
                // If the file could not be created, the camera entry is dropped rather than
                // launched without an output location.
                takePictureIntent = null;
            }
        }

        // The chooser's main target picks any openable image; the camera intent, when present, is
        // added as an extra initial option.
        Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
        contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
        contentSelectionIntent.setType("image/*");

        Intent[] intentArray;
        if (takePictureIntent != null) {
            intentArray = new Intent[]{takePictureIntent};
        } else {
            intentArray = new Intent[0];
        }

        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "Image Chooser");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
        // The outcome reaches onActivityResult through WenViewActivityResultListener with
        // INPUT_FILE_REQUEST_CODE.
        Shared.activity.startActivityForResult(chooserIntent, INPUT_FILE_REQUEST_CODE);

        return true;
    }

    /**
     * Encodes as PNG, which is lossless, so the quality argument 90 has no effect; Base64.DEFAULT
     * inserts line breaks into the output.
     */
    public String getStringImage(Bitmap bmp){
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 90, baos);
        byte[] imageBytes = baos.toByteArray();
        return Base64.encodeToString(imageBytes, Base64.DEFAULT);
    }

    /**
     * On INPUT_FILE_REQUEST_CODE with a pending callback, the callback is always answered and then
     * cleared. It gets null on cancel or when no URI arrived. That path returns false so the
     * dispatcher keeps going. Any other code also returns false, so dispatch continues.
     */
    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        Uri[] results = null;
        if (requestCode == INPUT_FILE_REQUEST_CODE && mFilePathCallback != null) {
            if (resultCode == Activity.RESULT_OK) {
                // A null Intent with a stored camera path means the camera wrote to the
                // EXTRA_OUTPUT file; otherwise the Intent's data URI is used, such as a content
                // URI from a gallery pick.
                if (data == null && mCameraPhotoPath != null)
                    results = new Uri[]{Uri.parse(mCameraPhotoPath)};
                else if (data != null) {
                    String dataString = data.getDataString();
                    if (dataString != null)
                        results = new Uri[]{Uri.parse(dataString)};
                }

                // results holds at most one entry here, so only that URI is decoded.
                Uri photoURI = results != null ? results[0] : null;

                Bitmap bitmap = null;
                if (photoURI != null) {
                    try {
                        // Decodes the full image through the content resolver; a failure only
                        // logs, and the callback below still receives results.
                        bitmap = MediaStore.Images.Media.getBitmap(Shared.context.getContentResolver(), photoURI);

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                // hand the picked image to the page as a base64 data URI
                if (bitmap != null) {
                    StringBuilder base64Image = new StringBuilder();

                    base64Image.append("data:image/png;base64," + getStringImage(bitmap));

                    Log.v("file upload",base64Image.toString());
                    // The JSON names the file fileTest1.png and embeds the data URI as a string
                    // value.
                    final String uploadImageJson = "{\n" +
                            "   \"files\": [\n" +
                            "      {\n" +
                            "         \"name\": \"fileTest1.png\",\n" +
                            "         \"dataURI\": \""+ base64Image.toString() +"\",\n" +
                            "         \"type\": \"image/*\"\n" +
                            "      }\n" +
                            "   ]\n" +
                            "}";
                    // loadUrl with a javascript: URL calls InitialiseImageUpload in the page, so
                    // the page has to define that function; it runs via the WebView's message
                    // queue.
                    Runnable runnable = new Runnable() {
                         @Override
                         public void run() {
                             String javascript = "javascript:InitialiseImageUpload( "+ uploadImageJson +",\"android\")";
                             webView.loadUrl(javascript);
                         }
                     };
                     webView.post(runnable);
                }
            }
            // The file input still receives results after the image was injected, so the page can
            // get the image through both routes.
            mFilePathCallback.onReceiveValue(results);
            mFilePathCallback = null;
            return false;
        }
        return false;
    }

    @Override
    public boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE: {

                // An empty grantResults, which Android reports when the request is interrupted,
                // counts as denied.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    hasStoragePermissions =  true;
                } else {
                    hasStoragePermissions =  false;   // permission denied
                }
                break;
            }
        }
        // Returns false even after handling, so the dispatcher passes the result on to later
        // listeners too.
        return false;
    }
}
