/*
 * Holds an image's id, size, title and URI, with conversion to and from a Map and value-based
 * equals, hashCode and toString. Factory.fromMap reads five entries, checks that the required ones
 * are present, casts them and calls the constructor. The constructor again rejects a null title or
 * URI. toMap builds a five-entry map from the fields.
 */
package norterio;

import java.util.Map;

import app.strings.NativeStringDecoder;

public final class ImageMetadata {
    /**
     * imageId is the only field the constructor lets be null; hashCode maps a null id to 0.
     */
    public Integer imageId;
    public int width;
    public int height;
    public String title;
    public String uri;

    public static final Factory FACTORY = new Factory(null);

    public ImageMetadata(Integer imageId, int width, int height, String title, String uri) {
        // Rejecting a null title and uri here lets hashCode call their hashCode without a null
        // check.
        Preconditions3.checkParameterNotNull(title, NativeStringDecoder.decrypt("H2aMT"));
        Preconditions3.checkParameterNotNull(uri, NativeStringDecoder.decrypt("H2aMq"));
        this.imageId = imageId;
        this.width = width;
        this.height = height;
        this.title = title;
        this.uri = uri;
    }

    public final String getUri() {
        return this.uri;
    }

    public final int getHeight() {
        return this.height;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getWidth() {
        return this.width;
    }

    public final Integer getImageId() {
        return this.imageId;
    }

    /**
     * Two instances are equal only when all five fields match; these are the same fields hashCode
     * combines, so equal objects hash alike.
     */
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        
        if (!(other instanceof ImageMetadata)) {
            return false;
        }
        
        ImageMetadata image = (ImageMetadata) other;
        
        if (!Preconditions3.areEqual(this.imageId, image.imageId)) {
            return false;
        }
        
        if (this.width != image.width) {
            return false;
        }
        
        if (this.height != image.height) {
            return false;
        }
        
        if (!Preconditions3.areEqual(this.title, image.title)) {
            return false;
        }
        
        if (!Preconditions3.areEqual(this.uri, image.uri)) {
            return false;
        }
        
        return true;
    }

    public static final class Factory {
        public Factory() {
        }

        public final ImageMetadata fromMap(Map map) {
            Preconditions3.checkParameterNotNull(map, NativeStringDecoder.decrypt("H2LWI"));
            // The id may be missing: casting null to Integer gives null, which the constructor
            // accepts.
            Integer imageId = (Integer) map.get(NativeStringDecoder.decrypt("H2LW9"));
            Object widthObj = map.get(NativeStringDecoder.decrypt("H2LWO"));
            String intMessage = NativeStringDecoder.decrypt("H2LWC");
            // Width and height must be present, and a present value of another type fails the cast
            // with ClassCastException. Both checks share one message, as do title and uri below.
            Preconditions3.checkNotNull(widthObj, intMessage);
            int width = (Integer) widthObj;
            Object heightObj = map.get(NativeStringDecoder.decrypt("H2LWQ"));
            Preconditions3.checkNotNull(heightObj, intMessage);
            int height = (Integer) heightObj;
            Object titleObj = map.get(NativeStringDecoder.decrypt("H2LWV"));
            String stringMessage = NativeStringDecoder.decrypt("H2LW8");
            Preconditions3.checkNotNull(titleObj, stringMessage);
            String title = (String) titleObj;
            Object uriObj = map.get(NativeStringDecoder.decrypt("H2LWJ"));
            Preconditions3.checkNotNull(uriObj, stringMessage);
            String uri = (String) uriObj;
            return new ImageMetadata(imageId, width, height, title, uri);
        }

        /**
         * Extra constructor taking a marker it does not read; it just runs the no-argument
         * constructor.
         */
        public Factory(ConstructorMarker constructorMarker) {
            this();
        }
    }

    public final Map toMap() {
        Pair2[] pairArr = new Pair2[5];
        // Width and height are boxed because the map holds objects; a null imageId is passed as a
        // null value.
        pairArr[0] = Pair3.of(NativeStringDecoder.decrypt("H2aMs"), this.imageId);
        pairArr[1] = Pair3.of(NativeStringDecoder.decrypt("H2aMj"), Integer.valueOf(this.width));
        pairArr[2] = Pair3.of(NativeStringDecoder.decrypt("H2aMY"), Integer.valueOf(this.height));
        pairArr[3] = Pair3.of(NativeStringDecoder.decrypt("H2aM5"), this.title);
        pairArr[4] = Pair3.of(NativeStringDecoder.decrypt("H2aMd"), this.uri);
        return MapFactory.mapOf(pairArr);
    }

    public int hashCode() {
        int result = this.imageId == null ? 0 : this.imageId.hashCode();
        // Starts with the id's hash, or 0 for null, then for each of width, height, title and uri
        // multiplies by 31 and adds that field's hash.
        return (((((((result * 31) + Integer.hashCode(this.width)) * 31) + Integer.hashCode(this.height)) * 31) + this.title.hashCode()) * 31) + this.uri.hashCode();
    }

    public String toString() {
        return NativeStringDecoder.decrypt("H2aM2") + this.imageId + NativeStringDecoder.decrypt("H2aMS") + this.width + NativeStringDecoder.decrypt("H2aMr") + this.height + NativeStringDecoder.decrypt("H2aMg") + this.title + NativeStringDecoder.decrypt("H2aMl") + this.uri + ')';
    }
}
