package datamatrix;

import java.util.List;
import java.util.Map;

import detector.Detector;
















import com.google.zxing.datamatrix.decoder.Decoder;

/**
 * This implementation can detect and decode Data Matrix codes in an image.
 */
public final class DataMatrixReader implements com.google.zxing.Reader {

  private static final com.google.zxing.ResultPoint[] NO_POINTS = new com.google.zxing.ResultPoint[0];

  private final Decoder decoder = new Decoder();

  /**
   * Locates and decodes a Data Matrix code in an image.
   *
   * @return the result of decoding the Data Matrix code
   * @throws com.google.zxing.NotFoundException if a Data Matrix code cannot be found
   * @throws com.google.zxing.FormatException if a Data Matrix code cannot be decoded
   * @throws com.google.zxing.ChecksumException if error correction fails
   */
  @Override
  public com.google.zxing.Result decode(com.google.zxing.BinaryBitmap image, Map<com.google.zxing.DecodeHintType, ?> hints)
      throws com.google.zxing.NotFoundException, com.google.zxing.ChecksumException, com.google.zxing.FormatException {
    com.google.zxing.common.DecoderResult decoderResult;
    com.google.zxing.ResultPoint[] points;
    // Only the presence of the PURE_BARCODE key matters; its value is never read. The pure path
    // skips the detector, so it has no corner points to report.
    if (hints != null && hints.containsKey(com.google.zxing.DecodeHintType.PURE_BARCODE)) {
      com.google.zxing.common.BitMatrix bits = extractPureBits(image.getBlackMatrix());
      decoderResult = decoder.decode(bits);
      // Shared zero-length array, so pure-barcode results always carry an empty point list and
      // never null.
      points = NO_POINTS;
    } else {
      com.google.zxing.common.DetectorResult detectorResult = new Detector(image.getBlackMatrix()).detect();
      decoderResult = decoder.decode(detectorResult.getBits());
      points = detectorResult.getPoints();
    }
    com.google.zxing.Result result = new com.google.zxing.Result(decoderResult.getText(), decoderResult.getRawBytes(), points,
        com.google.zxing.BarcodeFormat.DATA_MATRIX);
    List byteSegments = decoderResult.getByteSegments();
    if (byteSegments != null) {
      result.putMetadata(com.google.zxing.ResultMetadataType.BYTE_SEGMENTS, byteSegments);
    }
    String ecLevel = decoderResult.getECLevel();
    if (ecLevel != null) {
      result.putMetadata(com.google.zxing.ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
    }
    // The symbology identifier is "]d" followed by whatever modifier the decoder reports.
    result.putMetadata(com.google.zxing.ResultMetadataType.SYMBOLOGY_IDENTIFIER,
            "]d" + decoderResult.getSymbologyModifier());
    return result;
  }

  /**
   * Locates and decodes a Data Matrix code in an image.
   *
   * @return the result of decoding the Data Matrix code
   * @throws com.google.zxing.NotFoundException if a Data Matrix code cannot be found
   * @throws com.google.zxing.FormatException if a Data Matrix code cannot be decoded
   * @throws com.google.zxing.ChecksumException if error correction fails
   */
  @Override
  public com.google.zxing.Result decode(com.google.zxing.BinaryBitmap image) throws com.google.zxing.NotFoundException, com.google.zxing.ChecksumException, com.google.zxing.FormatException {
    return decode(image, null);
  }

  @Override
  public void reset() {
    // do nothing
  }

  /**
   * This method detects a code in a "pure" image -- that is, pure monochrome image
   * which contains only an unrotated, unskewed, image of a code, with some white border
   * around it.
   */
  private static com.google.zxing.common.BitMatrix extractPureBits(com.google.zxing.common.BitMatrix image) throws com.google.zxing.NotFoundException {

    int[] leftTopBlack = image.getTopLeftOnBit();
    int[] rightBottomBlack = image.getBottomRightOnBit();
    // Either corner is null when the image has no set pixel at all.
    if (leftTopBlack == null || rightBottomBlack == null) {
      throw com.google.zxing.NotFoundException.getNotFoundInstance();
    }

    int moduleSize = computeModuleSize(leftTopBlack, image);

    int top = leftTopBlack[1];
    int bottom = rightBottomBlack[1];
    int left = leftTopBlack[0];
    int right = rightBottomBlack[0];

    // Example: left 10, right 49, module size 4 gives (49 - 10 + 1) / 4 = 10 modules. Integer
    // division drops any partial module.
    int matrixWidth = (right - left + 1) / moduleSize;
    int matrixHeight = (bottom - top + 1) / moduleSize;
    if (matrixWidth <= 0 || matrixHeight <= 0) {
      throw com.google.zxing.NotFoundException.getNotFoundInstance();
    }

    // Push in the "border" by half the module width so that we start
    // sampling in the middle of the module.
    int nudge = moduleSize / 2;
    top += nudge;
    left += nudge;

    // Now just read off the bits
    com.google.zxing.common.BitMatrix bits = new com.google.zxing.common.BitMatrix(matrixWidth, matrixHeight);
    for (int y = 0; y < matrixHeight; y++) {
      // Sampling at top + nudge + y * moduleSize lands in the middle of each module row. For
      // example, with top 10 and module size 4 it reads rows 12, 16 and 20.
      int iOffset = top + y * moduleSize;
      for (int x = 0; x < matrixWidth; x++) {
        if (image.get(left + x * moduleSize, iOffset)) {
          bits.set(x, y);
        }
      }
    }
    return bits;
  }

  /**
   * The module size is the length of the run of set pixels going right from the top-left set pixel
   * along its row. If that run reaches the image's right edge, no size can be found and the image
   * is rejected.
   */
  private static int computeModuleSize(int[] leftTopBlack, com.google.zxing.common.BitMatrix image)
      throws com.google.zxing.NotFoundException {
    int width = image.getWidth();
    int x = leftTopBlack[0];
    int y = leftTopBlack[1];
    while (x < width && image.get(x, y)) {
      x++;
    }
    if (x == width) {
      throw com.google.zxing.NotFoundException.getNotFoundInstance();
    }

    int moduleSize = x - leftTopBlack[0];
    // A zero-length run means the start pixel itself was not set.
    if (moduleSize == 0) {
      throw com.google.zxing.NotFoundException.getNotFoundInstance();
    }
    return moduleSize;
  }

}
