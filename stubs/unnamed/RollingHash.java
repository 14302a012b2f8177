// Stand-in for an ads library's rolling hash of word shingles, keeping the lowest hashes in a bounded queue.
package unnamed;

import java.util.PriorityQueue;

public final class RollingHash {
    private static final long MODULUS = 1073807359L;

    private RollingHash() {
    }

    public static long hashWords(String[] words, int count) {
        long hash = 0;
        for (int i = 0; i < count; i++) {
            hash = (hash * 16785407L + (TextTokenizer.wordHash(words[i]) + 2147483647L) % MODULUS) % MODULUS;
        }
        return hash;
    }

    public static void offer(int capacity, long hash, String shingle, int order, PriorityQueue<HashEntry> queue) {
        queue.add(new HashEntry(hash, shingle, order));
        if (queue.size() > capacity) {
            queue.poll();
        }
    }

    public static String joinWords(String[] words, int start, int count) {
        StringBuilder builder = new StringBuilder();
        for (int i = start; i < start + count && i < words.length; i++) {
            if (i > start) builder.append(' ');
            builder.append(words[i]);
        }
        return builder.toString();
    }

    public static long power(int exponent, long base) {
        long result = 1;
        for (int i = 0; i < exponent; i++) {
            result = result * base % MODULUS;
        }
        return result;
    }
}
