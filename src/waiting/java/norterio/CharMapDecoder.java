package norterio;

public final class CharMapDecoder extends BaseTextEncoder {
    @Override
    public void encode(EncodeState state) {
        StringBuilder buffer = new StringBuilder();

        while (state.hasMoreChars()) {
            char current = state.currentChar();
            ++state.pos;
            this.encodeChar(current, buffer);
            if (buffer.length() % 3 == 0) {
                BaseTextEncoder.writeNextTriplet(state, buffer);
                int nextMode = EncoderUtil.lookAhead(state.getMessage(), state.pos, this.getUnitSize());
                if (nextMode == this.getUnitSize()) {
                    continue;
                }

                state.signalEncoderChange(0);
                break;
            }
        }

        this.finish(state, buffer);
    }

    @Override
    public int encodeChar(char c, StringBuilder buffer) {
        switch (c) {
            case '\r':
                buffer.append('\u0000');
                break;
            case ' ':
                buffer.append('\u0003');
                break;
            case '>':
                buffer.append('\u0002');
                break;
            case '*':
                buffer.append('\u0001');
                break;
            default:
                if (c < '0' || c > '9') {
                    if (c >= 'A' && c <= 'Z') {
                        buffer.append((char)(c - 51));
                    } else {
                        EncoderUtil.illegalCharacter(c);
                    }
                } else {
                    buffer.append((char)(c - 44));
                }
        }

        return 1;
    }

    @Override
    public int getUnitSize() {
        return 3;
    }

    @Override
    public void finish(EncodeState state, StringBuilder buffer) {
        state.updateSymbolInfo();
        int available = state.getSymbolInfo().getDataCapacity() - state.getCodewordCount();
        int count = buffer.length();
        state.pos -= count;
        if (state.getRemainingChars() > 1 || available > 1 || state.getRemainingChars() != available) {
            state.writeCodeword('\u00fe');
        }

        if (state.getNewEncoding() < 0) {
            state.signalEncoderChange(0);
        }

    }
}
