/*
 * Holds a permutation, its inverse and a Random source, and builds larger permutations from it.
 * The constructor fills the inverse from the permutation. expand returns a new instance in which
 * new elements are spread at random positions among the existing ones.
 */
package unnamed;

import java.util.Arrays;
import java.util.Random;

public final class RandomPermutation {
    public final int[] inverse;
    public final int[] permutation;
    public final Random random;

    public RandomPermutation() {
        this(new Random());
    }

    public RandomPermutation(Random random) {
        this(new int[0], random);
    }

    /**
     * Every entry must be within 0..length-1, or filling the inverse throws; duplicate entries
     * make the later index win in the inverse.
     */
    public RandomPermutation(int[] permutation, Random random) {
        this.permutation = permutation;
        this.random = random;
        this.inverse = new int[permutation.length];
        for (int i = 0; i < permutation.length; i++) {
            this.inverse[permutation[i]] = i;
        }
    }

    /**
     * The new elements take values 0..elementCount-1, and every non-negative old value is shifted
     * up by elementCount. For example, [1,0] with elementCount 1 and insertion point 1 becomes
     * [2,0,1].
     */
    public final RandomPermutation expand(int elementCount) {
        int[] randomIndexInsertionPoints = new int[elementCount];
        int[] insertedElementIndices = new int[elementCount];

        for (int i = 0; i < elementCount; i++) {
            randomIndexInsertionPoints[i] = this.random.nextInt(this.permutation.length + 1);
            // This is an inside-out Fisher–Yates shuffle, so insertedElementIndices ends as a
            // uniform random order of 0..elementCount-1.
            int randomIndexWhereToInsertCurrent = this.random.nextInt(i + 1);
            insertedElementIndices[i] = insertedElementIndices[randomIndexWhereToInsertCurrent];
            insertedElementIndices[randomIndexWhereToInsertCurrent] = i;
        }
        // Sorting lets one merge pass place the inserts. Equal insertion points put several new
        // elements next to each other before the same old entry.
        Arrays.sort(randomIndexInsertionPoints);

        int[] newPermutation = new int[this.permutation.length + elementCount];
        int sourceIndex = 0;
        int insertedElementIndex = 0;
        for (int i = 0; i < newPermutation.length; i++) {
            // Insertion points are compared with the count of old entries already copied, so a
            // point equal to the old length places elements at the end.
            if (insertedElementIndex < randomIndexInsertionPoints.length
                    && sourceIndex == randomIndexInsertionPoints[insertedElementIndex]) {
                newPermutation[i] = insertedElementIndices[insertedElementIndex++];
            } else {
                newPermutation[i] = this.permutation[sourceIndex++];
                if (newPermutation[i] >= 0) {
                    newPermutation[i] += elementCount;
                }
            }
        }

        // The child gets a Random seeded from this one, so a fixed starting seed gives a
        // reproducible chain of expansions.
        return new RandomPermutation(newPermutation, new Random(this.random.nextLong()));
    }
}
