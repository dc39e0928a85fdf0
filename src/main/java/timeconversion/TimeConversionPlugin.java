/*
 * Exposes date conversion to Flutter over the time_conversion method channel: onAttachedToEngine
 * registers this object as the handler, onMethodCall reads the date and time_zone arguments and
 * delegates to DateConverter, and onDetachedFromEngine unregisters it. Dates use the
 * yyyy-MM-dd'T'HH:mm:ss pattern with no offset, so a 10:00:00 wall time in a zone two hours ahead
 * of UTC comes back as 08:00:00.
 */
package timeconversion;

import android.os.Build;

import androidx.annotation.NonNull;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.MethodChannel.MethodCallHandler;
import io.flutter.plugin.common.MethodChannel.Result;

import java.text.ParseException;

/** TimeConversionPlugin */
public class TimeConversionPlugin implements FlutterPlugin, MethodCallHandler {
    private MethodChannel channel;

    @Override
    public void onAttachedToEngine( FlutterPluginBinding flutterPluginBinding) {
        channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), "time_conversion");
        channel.setMethodCallHandler(this);
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull Result result) {
        // getPlatformVersion answers with Android followed by the OS release string.
        if (call.method.equals("getPlatformVersion")) {
            result.success("Android " + Build.VERSION.RELEASE);
        } else if(call.method.equals("convertCenterTimeToUtc")){
            String dateToConvert = call.argument("date");
            String timeZone = call.argument("time_zone");
            try {
                String convertedDate = DateConverter.getInstance().convertCenterTimeToUtc(dateToConvert, timeZone);
                result.success(convertedDate);
            } catch (ParseException e) {
                throw new RuntimeException(e);
            }
        } else if(call.method.equals("convertUtcToCenterTime")){
            String dateToConvert = call.argument("date");
            String timeZone = call.argument("time_zone");
            try {
                // A null date is answered with null without calling the converter.
                if(dateToConvert!= null) {
                    String convertedDate = DateConverter.getInstance().convertUtcToCenterTime(dateToConvert, timeZone);
                    result.success(convertedDate);
                } else {
                    result.success(null);
                }
            } catch (ParseException e) {
                throw new RuntimeException(e);
            }
        } else {
            // Any other method name tells the Dart side that the method is not implemented.
            result.notImplemented();
        }
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPluginBinding binding) {
        // Clearing the handler stops calls on this channel from reaching this object after detach.
        channel.setMethodCallHandler(null);
    }

}
