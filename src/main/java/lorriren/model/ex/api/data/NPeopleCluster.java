/*
 * Face cluster record, converted into an Identifier built from clusterId and coverUrl.
 */
package lorriren.model.ex.api.data;

import lorriren.model.data.Identifier;

public final class NPeopleCluster {

    private static final int STATUS_HIDDEN = 2;

    public long clusterId;
    public String coverUrl;
    public int faceNum;
    public int status;

    public Identifier toPeopleCluster() {
        Identifier cluster = new Identifier(clusterId, coverUrl);
        cluster.rank = faceNum;
        // faceNum becomes rank, and visible is false only when status equals 2.
        cluster.visible = status != STATUS_HIDDEN;
        return cluster;
    }
}
