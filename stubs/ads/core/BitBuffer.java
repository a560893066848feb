// Stand-in: the ad SDK player's bit reader over a byte array.
package ads.core;

public class BitBuffer {
    public final byte[] data;
    public int bitPosition;

    public BitBuffer(byte[] data, int size, int limit) {
        this.data = data;
    }

    public int readBits(int count) {
        int value = 0;
        for (int i = 0; i < count; i++, bitPosition++) {
            value = (value << 1) | ((data[bitPosition >> 3] >> (7 - (bitPosition & 7))) & 1);
        }
        return value;
    }

    public void skipBits(int count) {
        bitPosition += count;
    }
}
