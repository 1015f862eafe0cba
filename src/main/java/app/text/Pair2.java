/*
 * Mutable pair of two objects with null-safe value equality and an order-insensitive XOR hash;
 * toString prints both values inside Pair{...}.
 */
package app.text;

import androidx.core.util.Pair;

/**
 * Equality is checked against Pair2, so a Pair2 equals another Pair2 holding the same values.
 */
public final class Pair2
{
    /**
     * The fields are public and mutable, so changing them while the pair is a hash key changes its
     * hash.
     */
    public Object first, second;

	@Override
    public final boolean equals(Object object)
    {
		if (!(object instanceof Pair2))
		return false;

        Pair2 pair = (Pair2) object;
        boolean equal;
        check:
        {
            Object pairFirst = pair.first;
            Object firstEquals = this.first;

            // A null field matches only null; otherwise the other pair's first is compared by its
            // own equals, and second is compared by the other pair's second.
            if  (pairFirst == firstEquals || (pairFirst != null && pairFirst.equals(firstEquals)))
            {
                Object pairSecond = this.second;
                Object secondEquals = pair.second;

                if (pairSecond == secondEquals || (secondEquals != null && secondEquals.equals(pairSecond)))
                {
                    equal = true;
                    break check;
                }
            }

            equal = false;
        }

        return equal;
    }

	@Override
    public final int hashCode()
	{
		// XOR of the non-null field hashes, so swapped pairs hash alike and equal fields cancel
		// out; for example, first and second both "a" gives 0.
		int result = 0;
		Object temp = this.first;

        if (temp != null)
			result ^= temp.hashCode();

        temp = this.second;

        if (temp != null)
			result ^= temp.hashCode();

        return result;
    }

	@Override
    public final String toString()
    {
		Object temp1 = this.first;
		Object temp2 = this.second;
        return "Pair{" + temp1 + " " + temp2 + "}";
    }
}
