/*
 * Encodes a string as an Aztec barcode with ZXing and scales it into a BitMatrix of at least the
 * requested size. The public encode methods read the charset, error-correction percent and layer
 * count from optional hints, falling back to defaults. They pass these to the private encode,
 * which checks the format and runs ZXing's Encoder. render then scales each module by a
 * whole-number factor and centres the result.
 */
package app.aztec;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.Writer;
import com.google.zxing.aztec.encoder.AztecCode;
import com.google.zxing.aztec.encoder.Encoder;
import com.google.zxing.common.BitMatrix;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class AztecWriter implements Writer {

  private static BitMatrix encode(String contents,
                                          BarcodeFormat format,
                                          int width, int height,
                                          Charset charset,
                                          int eccPercent,
                                          int layers) {
    // Any other format throws IllegalArgumentException, even though the method signature accepts
    // any BarcodeFormat.
    if (format != BarcodeFormat.AZTEC) {
      throw new IllegalArgumentException("Can only encode AZTEC, but got " + format);
    }
    // contents.getBytes throws NullPointerException for null contents. Characters the charset
    // cannot map are replaced by getBytes.
    AztecCode aztec = Encoder.encode(contents.getBytes(charset), eccPercent, layers);
    return render(aztec, width, height);
  }

  private static BitMatrix render(AztecCode aztec, int width, int height) {
    BitMatrix input = aztec.getMatrix();
    if (input == null) {
      throw new IllegalStateException();
    }
    int inputWidth = input.getWidth();
    int inputHeight = input.getHeight();
    // A requested size below the code's own size is raised to it. For example, a 23x23 code asked
    // for at 10x10 comes out 23x23 at scale 1.
    int outputWidth = Math.max(width, inputWidth);
    int outputHeight = Math.max(height, inputHeight);

    // Integer division picks the largest scale that fits both axes. For example, 23x23 into 100x80
    // gives min(4, 3) = 3 and padding (100-69)/2 = 15 left and (80-69)/2 = 5 top.
    int multiple = Math.min(outputWidth / inputWidth, outputHeight / inputHeight);
    int leftPadding = (outputWidth - (inputWidth * multiple)) / 2;
    int topPadding = (outputHeight - (inputHeight * multiple)) / 2;

    BitMatrix output = new BitMatrix(outputWidth, outputHeight);

    for (int inputY = 0, outputY = topPadding; inputY < inputHeight; inputY++, outputY += multiple) {
      // Write the contents of this row of the barcode
      for (int inputX = 0, outputX = leftPadding; inputX < inputWidth; inputX++, outputX += multiple) {
        if (input.get(inputX, inputY)) {
          // Each set module fills a multiple-by-multiple block. Unset modules stay clear because a
          // new BitMatrix starts empty.
          output.setRegion(outputX, outputY, multiple, multiple);
        }
      }
    }

    return output;
  }

  @Override
  public BitMatrix encode(String contents, BarcodeFormat format, int width, int height) {
    // Null hints means the defaults below are used.
    return encode(contents, format, width, height, null);
  }

  @Override
  public BitMatrix encode(String contents, BarcodeFormat format, int width, int height, Map<EncodeHintType, ?> hints) {
    Charset charset = StandardCharsets.ISO_8859_1;
    // The defaults are ISO-8859-1, a 33 percent error-correction request and zero layers, which
    // lets ZXing's Encoder pick the layer count.
    int errorCorrection =33;
    int layers = 0;
    if (hints != null) {
      if (hints.containsKey(EncodeHintType.CHARACTER_SET)) {
        charset = Charset.forName(hints.get(EncodeHintType.CHARACTER_SET).toString());
      }
      if (hints.containsKey(EncodeHintType.ERROR_CORRECTION)) {
        // Hint values are read through toString, so a string or a number both work. Non-numeric
        // text throws NumberFormatException, and an unknown charset name throws from
        // Charset.forName.
        errorCorrection = Integer.parseInt(hints.get(EncodeHintType.ERROR_CORRECTION).toString());
      }
      if (hints.containsKey(EncodeHintType.AZTEC_LAYERS)) {
        layers = Integer.parseInt(hints.get(EncodeHintType.AZTEC_LAYERS).toString());
      }
    }
    return encode(contents, format, width, height, charset, errorCorrection, layers);
  }
}
