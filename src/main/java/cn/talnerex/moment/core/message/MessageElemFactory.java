package cn.talnerex.moment.core.message;

/**
 * Builds the element class for an elem type (the "mt" key or the raw elem_type column) and fills
 * it from a raw row or from JSON.
 */
final class MessageElemFactory {
    private final MessageType type;

    private MessageElemFactory(MessageType type) {
        this.type = type;
    }

    static MessageElemFactory create(int elemType) {
        return new MessageElemFactory(MessageType.fromElemType(elemType));
    }

    private MessageElem newElem() {
        switch (type) {
            case TEXT:
                return new TextElem();
            case IMAGE:
                return new ImageElem();
            case MJPEG_IMAGE:
                return new MJpegImageElem();
            default:
                throw new IllegalArgumentException("Invalid elem type: " + type + ".");
        }
    }

    MessageElem readRaw(RawMessage raw) {
        MessageElem elem = newElem();
        elem.checkedRead(raw);
        return elem;
    }

    MessageElem readJsonElement(com.a.a.y json) {
        MessageElem elem = newElem();
        elem.readJsonElement(json);
        return elem;
    }
}
