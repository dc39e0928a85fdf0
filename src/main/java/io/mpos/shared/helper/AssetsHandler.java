/*
 * Loads bundled assets through a platform AssetsLoader and checks each one against a SHA-256
 * checksum before handing it out. The table of checksums is itself an asset. It is seeded with a
 * built-in hash for "checksums.json" and then filled from that file, so the table is checked
 * before any other entry is trusted. A process-wide singleton is created once by init. Callers
 * reach assets through resolveAndCheckAsset, readAssetIntoString or the JSON map readers, and each
 * of these runs the integrity check first.
 */
package io.mpos.shared.helper;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.type.MapType;

import io.mpos.errors.ErrorType;
import io.mpos.errors.MposRuntimeException;
import io.mpos.platform.AssetsLoader;
import io.mpos.shared.errors.DefaultMposError;
import io.mpos.shared.processors.payworks.services.response.BackendObjectMapper;
import io.mpos.specs.helper.ByteHelper;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Scanner;
import java.util.Set;

public final  class AssetsHandler {

    /**
     * Null until init is called; getInstance returns null before then.
     */
    static AssetsHandler INSTANCE;

    static ObjectMapper mMapper = new BackendObjectMapper();
    private static final String TAG = "AssetsHandler";
    private static final String CHECKSUMS_FILE_SHA256 = "a13f5a4da8658154e0c68e8f9cf9078312aa1db83c1d9fa489a094ad853d3a8c";

    private final AssetsLoader mAssetsLoader;
    private final Map<String, String> mChecksums = new HashMap<>();
    private final Set<String> mChecked = new HashSet<>();
    /**
     * One digest instance is shared by every check, which is why checkIntegrity is synchronized;
     * digest() also resets it for the next resource.
     */
    private MessageDigest mMessageDigest;

    private AssetsHandler(AssetsLoader assetsLoader) {
        mAssetsLoader = assetsLoader;
        try {
            mMessageDigest = MessageDigest.getInstance("SHA-256");
            initChecksums();

        } catch (NoSuchAlgorithmException nse) {
        }
    }

    private String getStringFromInputStream(BufferedInputStream inputStream) throws IOException {

        // Decodes the stream as UTF-8 in chunks of up to 4096 characters, which are appended to
        // the writer.
        char[] stringArray = new char[4096];
        Writer writer = new StringWriter();
        int data;

        Reader reader = new InputStreamReader(inputStream, "UTF-8");
        while(-1 != (data = reader.read(stringArray))){
            writer.write(stringArray, 0, data);
        }

        return writer.toString();
    }

    public static synchronized AssetsHandler getInstance() {
        return INSTANCE;
    }

    public static synchronized void init(AssetsLoader assetsLoader) {
        // Only the first call builds the instance; later calls are ignored, even if they pass a
        // different loader.
        if (INSTANCE == null) {
            INSTANCE = new AssetsHandler(assetsLoader);
        }
    }

    private void initChecksums() {
        // Must come before mapJSONAsset, because that call runs checkIntegrity on
        // "checksums.json". Without this entry, the check would throw SDK_RESOURCES_NOT_FOUND.
        mChecksums.put("checksums.json", CHECKSUMS_FILE_SHA256);
        final Map<String, String> checksums = this.mapJSONAsset("checksums.json", String.class);
        mChecksums.putAll(checksums);
    }

    private String readStreamIntoString(InputStream input) {
        // The "\\A" delimiter makes the whole stream one token; an empty stream yields "".
        final Scanner scanner = new Scanner(input, "UTF-8").useDelimiter("\\A");
        try {
            return scanner.hasNext() ? scanner.next() : "";
        } finally {
            scanner.close();
        }
    }

    private static void closeQuietly(InputStream in) {
        if (in != null) {
            try {
                in.close();
            } catch (IOException e) {
                // nothing more to do
            }
        }
    }

    private BufferedInputStream resolveAsset(String resourceName) {
        InputStream content = null;
        if (resourceName == null) {
            return null;
        }
        try {
            // An IOException from the loader is logged and treated like a missing resource, so the
            // method returns null instead of throwing.
            content = mAssetsLoader.getResourceAsInputStream(resourceName);
        } catch (IOException ioe) {
            Log.e(TAG, "Resource not found: "+resourceName);
        }
        return content != null ? new BufferedInputStream(content) : null;
    }

    protected synchronized void checkIntegrity(String resource, InputStream in) throws MposRuntimeException{
        // A resource with no entry in the checksum table is rejected as not found even if the file
        // exists. Only assets listed in checksums.json can pass.
        if (in == null || !mChecksums.containsKey(resource)) {
            throw new MposRuntimeException(new DefaultMposError(ErrorType.SDK_RESOURCES_NOT_FOUND, "resource not found="+resource));
        }

        // Resources already verified are not hashed again; the stream is just closed.
        if (mChecked.contains(resource)) {
            closeQuietly(in);
            return;
        }

        try {
            int read;
            byte[] byteArray = new byte[1024];

            // The stream is hashed in 1024-byte reads until end of stream, which consumes it.
            while((read = in.read(byteArray)) != -1){
                mMessageDigest.update(byteArray, 0, read);
            }

            String expectedChecksum = mChecksums.get(resource);
            // The digest is compared as lowercase hex, so expected values in the table must be
            // lowercase to match.
            String actualChecksum = ByteHelper.toHexShortString(mMessageDigest.digest()).toLowerCase();

            if (!expectedChecksum.equals(actualChecksum)) {
                Log.e(TAG, "checksum mismatch. asset="+resource+" expected="+expectedChecksum+" actual="+actualChecksum);
                closeQuietly(in);
                throw new MposRuntimeException(new DefaultMposError(ErrorType.SDK_RESOURCES_MODIFIED, "checksum mismatch resource="+resource));
            }
            // A resource is recorded as verified only after its checksums match.
            mChecked.add(resource);
            in.close();
        } catch (IOException e) {
            Log.e(TAG, "can't open/read given asset="+resource, e);
            throw new MposRuntimeException(new DefaultMposError(ErrorType.SDK_RESOURCES_NOT_FOUND, "missing or malformed resource="+resource));
        }
    }

    public boolean isAssetPresent(String resource) {
        // Only checks that the loader can open the resource; no integrity check is run.
        InputStream in = resolveAsset(resource);
        if (in != null) {
            try {
                in.close();
            } catch (IOException e) {
                // can't help here
            }
            return true;
        } else {
            return false;
        }
    }

    public <T> Map<String, T> mapJSONAsset(String resource, Class<T> type) {
        // Keys are always read as strings; only the value type varies.
        return mapJSONAssetGeneric(resource, String.class, type);
    }

    public <S, T> Map<S, T> mapJSONAssetGeneric(String resource, Class<S> clazz1, Class<T> clazz2) {
        BufferedInputStream assetStream = resolveAndCheckAsset(resource);
        String inputAsString = null;
        try {
            inputAsString = getStringFromInputStream(assetStream);
        } catch(IOException io) {
            io.printStackTrace();
        } finally {
            closeQuietly(assetStream);
        }
        try {
            // Builds a Jackson Map<S, T> type. A JSON parse or mapping error becomes an
            // INTERNAL_INCONSISTENCY runtime exception.
            MapType mapType = mMapper.getTypeFactory().constructMapType(Map.class, clazz1, clazz2);
            return mMapper.readValue(inputAsString, mapType);
        } catch(IOException io) {
            Log.e(TAG, "failed to read map JSON from resource="+resource, io);
            throw new MposRuntimeException(ErrorType.INTERNAL_INCONSISTENCY, "failed to read payment schemes resource. reason=" + io.getLocalizedMessage());
        }
    }

    public String readAssetIntoString(String resource) {
        BufferedInputStream in = resolveAndCheckAsset(resource);
        if (in == null) {
            return null;
        }
        return readStreamIntoString(in);
    }

    public BufferedInputStream resolveAndCheckAsset(String asset) throws MposRuntimeException{
        // The first stream is consumed and closed by the check, so the asset is opened a second
        // time to give the caller an unread stream.
        checkIntegrity(asset, resolveAsset(asset));
        return resolveAsset(asset);
    }
}
