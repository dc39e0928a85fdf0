/*
 * Entry point the screen calls to start a request for a file path, tagged with a sourceType that
 * comes back with the result.
 */
package com.cytevik.mpos.screens.guest.guest_profile_picture;

public interface UploadStarter {
    void startUpload(String filePath, int sourceType);
}
