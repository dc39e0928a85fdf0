// Stand-in of the StarIO extension SDK's StarIoExt (the SDK is not served): builds a plain command
// stream for the simulated printer, text as given and each other command as an ESC and a letter.
package com.starmicronics.starioextension;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/**
 * Ignores the emulation and writes no bitmap pixels, only ESC 'i' with the width in bytes, capped
 * at 255 (576 gives 72). The stream is therefore not the SDK's printer commands for any emulation.
 */
public class StarIoExt {
    public enum Emulation { StarPRNT, StarLine, EscPos }

    public static ICommandBuilder createCommandBuilder(Emulation emulation) {
        return new Builder();
    }

    private static class Builder implements ICommandBuilder {
        private static final int ESC = 0x1b;
        private final ByteArrayOutputStream out = new ByteArrayOutputStream();

        private void command(char code, int value) {
            out.write(ESC);
            out.write(code);
            out.write(value);
        }

        @Override
        public void beginDocument() {
            command('B', 0);
        }

        @Override
        public void endDocument() {
            command('E', 0);
        }

        @Override
        public void append(byte[] data) {
            out.write(data, 0, data.length);
        }

        @Override
        public void appendAlignment(AlignmentPosition position) {
            command('a', position.ordinal());
        }

        @Override
        public void appendBitmap(Bitmap bitmap, boolean diffusion, int width, boolean bothScale) {
            command('i', Math.min(width / 8, 255));
        }

        @Override
        public void appendLineFeed(int lines) {
            for (int i = 0; i < lines; i++) {
                out.write('\n');
            }
        }

        @Override
        public void appendCutPaper(CutPaperAction action) {
            command('d', action.ordinal());
        }

        @Override
        public void appendPeripheral(PeripheralChannel channel) {
            command('p', channel.ordinal() + 1);
        }

        @Override
        public byte[] getCommands() {
            return out.toByteArray();
        }
    }
}
