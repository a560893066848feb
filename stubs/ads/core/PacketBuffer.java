// Stand-in: the ad SDK player's byte reader over a packet.
package ads.core;

public class PacketBuffer {
    public final byte[] data;
    public int position;

    public PacketBuffer(byte[] data) {
        this.data = data;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public void skipBytes(int count) {
        position += count;
    }

    public int bytesLeft() {
        return data.length - position;
    }

    public void readInto(BitBuffer target, int count) {
        System.arraycopy(data, position, target.data, 0, count);
        position += count;
        target.bitPosition = 0;
    }
}
