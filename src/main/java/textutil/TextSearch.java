package textutil;

public final class TextSearch {
    private TextSearch() {
    }

    public static boolean contains(CharSequence text, CharSequence other, boolean ignoreCase) {
        return find(text.toString(), other.toString(), ignoreCase, false) >= 0;
    }

    /**
     * The last index of other in text, or -1. mask is the defaults mask of the call this stands for
     * (start index and case left at their defaults), not a start index: the search covers all of text.
     */
    public static int lastIndexOf(int mask, String text, String other, boolean ignoreCase) {
        return find(text, other, ignoreCase, true);
    }

    private static int find(String text, String other, boolean ignoreCase, boolean last) {
        int end = text.length() - other.length();
        for (int i = 0; i <= end; i++) {
            int at = last ? end - i : i;
            if (text.regionMatches(ignoreCase, at, other, 0, other.length())) {
                return at;
            }
        }
        return -1;
    }
}
