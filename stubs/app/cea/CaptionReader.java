// Stand-in for the media library's CEA-608 reader (a stand-in): finds ATSC A/53 caption data in H.264 SEI
// messages or MPEG-2 user data and writes its valid CEA-608 byte triplets to each output.
package app.cea;

import app.util.ByteReader;

import java.io.ByteArrayOutputStream;

public final class CaptionReader {
    private static final int GA94 = 0x47413934;

    public static void consumeSei(long timeUs, ByteReader reader, CaptionOutput[] outputs) {
        while (reader.bytesLeft() > 1) {
            int type = readSeiValue(reader);
            int size = readSeiValue(reader);
            if (size < 0 || size > reader.bytesLeft()) {
                return;
            }
            int next = reader.position + size;
            // user_data_registered_itu_t_t35: country code 0xB5, then ATSC (0x31, "GA94") or DirecTV (0x2F).
            if (type == 4 && size >= 8 && reader.readUnsignedByte() == 0xB5) {
                int provider = reader.readUnsignedShort();
                boolean captions = provider == 0x2F || provider == 0x31 && reader.readInt() == GA94;
                if (captions && reader.readUnsignedByte() == 3) {
                    consumeCcData(timeUs, reader, outputs, next);
                }
            }
            reader.position = next;
        }
    }

    public static void consumeUserData(long timeUs, ByteReader reader, CaptionOutput[] outputs) {
        if (reader.bytesLeft() >= 11 && reader.readInt() == 0x1B2 && reader.readInt() == GA94 && reader.readUnsignedByte() == 3) {
            consumeCcData(timeUs, reader, outputs, reader.data.length);
        }
    }

    private static int readSeiValue(ByteReader reader) {
        int value = 0;
        int b;
        do {
            if (reader.bytesLeft() == 0) {
                return -1;
            }
            b = reader.readUnsignedByte();
            value += b;
        } while (b == 0xFF);
        return value;
    }

    private static void consumeCcData(long timeUs, ByteReader reader, CaptionOutput[] outputs, int end) {
        int flags = reader.readUnsignedByte();
        int count = flags & 0x1F;
        // process_cc_data_flag must be set; em_data follows the flags.
        if ((flags & 0x40) == 0 || reader.position + 1 + count * 3 > end) {
            return;
        }
        reader.position++;
        ByteArrayOutputStream captions = new ByteArrayOutputStream();
        for (int i = 0; i < count; i++) {
            byte[] triplet = reader.readBytes(3);
            // cc_valid set and cc_type 0 or 1 (NTSC field 1 or 2) marks CEA-608 data.
            if ((triplet[0] & 0x04) != 0 && (triplet[0] & 0x02) == 0) {
                captions.write(triplet, 0, 3);
            }
        }
        if (captions.size() > 0) {
            for (CaptionOutput output : outputs) {
                output.sampleData(timeUs, captions.toByteArray());
            }
        }
    }
}
