/*
 * Stores a grid of bytes row by row as cells[y][x], with height rows of width columns. Accessors
 * take x first.
 */
package app.util.bytes;

public final class ByteGrid {
    public final byte[][] cells;
    public final int width;
    public final int height;

    public ByteGrid(int width, int height) {
        this.cells = new byte[height][width];
        this.width = width;
        this.height = height;
    }

    public byte get(final int x, final int y) {
        return cells[y][x];
    }

    @Override
    public String toString() {
        // Reserves two characters per cell; the row newlines can push past this, and the builder
        // then grows.
        StringBuilder SB = new StringBuilder(2 * width * height + 2);
        for (int y = 0; y < height; ++y) {
            byte[] cells = this.cells[y];
            for (int x = 0; x < width; ++x) {
                switch (cells[x]) {
                    case 0:
                        SB.append(" 0");
                        break;
                    case 1:
                        SB.append(" 1");
                        break;
                    // Any value other than 0 or 1 prints as two spaces; for example, -1 shows as
                    // blank.
                    default:
                        SB.append("  ");
                }
            }
            SB.append('\n');
        }

        return SB.toString();
    }

    public void setCell(final int x, final int y, final int value) {
        // Narrowed to a byte, so 255 is stored as -1 and 256 as 0.
        cells[y][x] = (byte) value;
    }

    public void setFlag(final int x, final int y, boolean flag) {
        cells[y][x] = (byte) (flag ? 1 : 0);
    }

}
