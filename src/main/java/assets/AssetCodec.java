/*
 * Separates plain image bytes from anything else by their leading bytes. A non-plain file is
 * refused.
 */
package assets;

/**
 * Tells the shipped image files from encoded ones. Only plain PNG and JPEG files ship; an encoded
 * file cannot be read here and is refused.
 */
public final class AssetCodec {

    public static boolean isEncoded(byte[] data) {
        // Matches the start of the PNG signature, which needs at least four bytes.
        boolean png = data.length > 3 && (data[0] & 0xFF) == 0x89 && data[1] == 'P' && data[2] == 'N' && data[3] == 'G';
        // Matches the JPEG start-of-image marker. Any array shorter than two bytes, including an
        // empty one, counts as encoded.
        boolean jpeg = data.length > 1 && (data[0] & 0xFF) == 0xFF && (data[1] & 0xFF) == 0xD8;
        return !png && !jpeg;
    }

    public static byte[] decode(byte[] data) {
        // Always throws, whatever the input.
        throw new IllegalStateException("Encoded asset refused: only plain files are read");
    }
}
