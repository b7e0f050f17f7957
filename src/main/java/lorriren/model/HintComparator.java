/*
 * Orders hints by descending priority, so a priority queue built with it polls the
 * highest-priority hint first. For example, priorities 5 and 2 give -1, and equal priorities tie.
 */
package lorriren.model;

import lorriren.model.data.HintInfo;

import java.util.Comparator;

class HintComparator implements Comparator {
    final SessionState state;

    HintComparator(SessionState owner) {
        state = owner;
    }

    @Override
    public int compare(Object obj1, Object obj2){
        return compareByPriority((HintInfo) obj1, (HintInfo) obj2);
    }

    public int compareByPriority(HintInfo info1, HintInfo info2) {
        if (info1.priority > info2.priority) {
            return -1;
        } else if (info1.priority < info2.priority) {
            return 1;
        }

        return 0;
    }
}
