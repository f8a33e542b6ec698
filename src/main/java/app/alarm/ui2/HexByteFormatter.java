/*
 * Formats a number as two lowercase hex digits after narrowing it to a byte. Both kinds produce
 * the same output, and the two shared instances differ only in kind.
 */
package app.alarm.ui2;

import java.util.Arrays;

public final class HexByteFormatter extends i6.i_2 implements h6.c_2 {
    public static final HexByteFormatter HEX_BYTE = new HexByteFormatter(1, 0);
    public static final HexByteFormatter HEX_BYTE_PADDED = new HexByteFormatter(1, 1);

    public final int kind;

    public HexByteFormatter(int i, int i2) {
        super(i);
        this.kind = i2;
    }

    @Override
    public final Object c(Object obj) {
        switch (this.kind) {
            case 0:
                // byteValue keeps the low 8 bits and %02x prints a negative byte as unsigned: 10
                // gives "0a", -1 gives "ff", 300 gives "2c".
                byte byteValue = ((Number) obj).byteValue();
                String format = String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(byteValue)}, 1));
                return format;
            default:
                byte byteValue2 = ((Number) obj).byteValue();
                String format2 = String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(byteValue2)}, 1));
                return format2;
        }
    }
}
