package norterio;

import app.strings.NativeStringDecoder;

public final class TextEncoder implements UpdateListener {
   // Scrambles a codeword with a value derived from its position, wrapping past 255
   public static char shiftChar(char ch, int position) {
      int shifted = position * 149 % 255 + 1;
      shifted += ch;
      if (shifted <= 255) {
         ch = (char)shifted;
      } else {
         ch = (char)(shifted - 256);
      }

      return ch;
   }

   public int getLimit() {
      return 5;
   }

   @Override
   public void onUpdate(EncodingContext context) {
      // The first character is a placeholder for the length header
      StringBuilder buffer = (new StringBuilder()).append('\u0000');

      while(context.hasMoreCharacters()) {
         buffer.append(context.getCurrentChar());
         ++context.pos;
         if (ModeSelector.lookAhead(context.getMessage(), context.pos, this.getLimit()) != this.getLimit()) {
            context.signalEncoderChange(0);
            break;
         }
      }

      int dataCount = buffer.length() - 1;
      int currentSize = context.getCodewordCount() + dataCount + 1;
      context.updateSymbolInfo(currentSize);
      boolean mustPad = context.getSymbolInfo().getDataCapacity() - currentSize > 0;

      if (context.hasMoreCharacters() || mustPad) {
         if (dataCount <= 249) {
            buffer.setCharAt(0, (char)dataCount);
         } else {
            if (dataCount > 1555) {
               throw new IllegalStateException(NativeStringDecoder.decrypt("H2uf8") + dataCount);
            }

            buffer.setCharAt(0, (char)('\u00f9' + dataCount / 250));
            buffer.insert(1, (char)(dataCount % 250));
         }
      }

      int length = buffer.length();

      for(int i = 0; i < length; ++i) {
         context.writeCodeword(shiftChar(buffer.charAt(i), context.getCodewordCount() + 1));
      }
   }
}
