/*
 * Immutable row model for the people and cluster list: each row carries at most one payload, a
 * Person or a cluster Identifier, plus an int view type chosen by its factory.
 */
package lorriren.ui.adapter;

import lorriren.model.data.Identifier;
import lorriren.model.data.Person;

class PeopleClusterItem {
    public final Person people;
    public final Identifier cluster;
    /**
     * View type codes set by the factories: person 0, cluster 1, divider 2, placeholder 3, spacer
     * 10, footer 11, section 12; only person and cluster rows carry data, and the rest leave both
     * payloads null.
     */
    public final int viewType;

    public static PeopleClusterItem ofPerson(Person person) {
        return new PeopleClusterItem(person, null, 0);
    }

    public static PeopleClusterItem ofCluster(Identifier cluster) {
        return new PeopleClusterItem(null, cluster, 1);
    }

    public static PeopleClusterItem ofSpacer() {
        return new PeopleClusterItem(null, null, 10);
    }

    public static PeopleClusterItem ofDivider() {
        return new PeopleClusterItem(null, null, 2);
    }

    public static PeopleClusterItem ofPlaceholder() {
        return new PeopleClusterItem(null, null, 3);
    }

    public static PeopleClusterItem ofFooter() {
        return new PeopleClusterItem(null, null, 11);
    }

    public static PeopleClusterItem ofSection() {
        return new PeopleClusterItem(null, null, 12);
    }

    /**
     * Private so rows are built only through the factories, which keep payload and type
     * consistent.
     */
    private PeopleClusterItem(Person person, Identifier cluster, int viewType) {
        this.people = person;
        this.cluster = cluster;
        this.viewType = viewType;
    }
}
