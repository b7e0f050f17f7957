/*
 * Fetches people and people clusters from the API, stores each list in libDao, and emits both as a
 * pair before completing. MainDataManager wraps it as remoteLoader with id 12290, and InitAction
 * binds the cloud change stream to that id.
 */
package lorriren.ui.main;

import android.content.Context;
import android.support.v4.util.Pair;

import rx.Observable;

import com.zhujing.everphotoly.R;

import lorriren.model.data.Identifier;
import lorriren.model.data.Person;
import lorriren.model.ex.api.data.NPeople;
import lorriren.model.ex.api.data.NPeopleClustersResponse;
import lorriren.model.ex.api.data.NPeopleListResponse;

import java.util.ArrayList;
import java.util.List;

class PeopleLoadFunc implements Observable.OnSubscribe<Pair<List<Person>, List<Identifier>>> {
    private final MainDataManager manager;
    final Context context;

    PeopleLoadFunc(MainDataManager manager, Context context) {
        this.manager = manager;
        this.context = context;
    }

    @Override
    public void call(rx.Subscriber<? super Pair<List<Person>, List<Identifier>>> subscriber) {
        // Read once and used as the title prefix for every cluster.
        String text = context.getString(R.string.unknown_name);

        List<Person> people = new ArrayList<>();
        NPeopleListResponse r = manager.api.listPeople();
        // Null data leaves the list empty, and the empty list is still stored.
        if (r.data != null) {
            for (NPeople np : r.data) {
                people.add(np.toPeople());
            }
        }
        // People are stored before the cluster request, so a failure in that request still leaves
        // the people list saved.
        manager.libDao.setPeopleList(people);

        List<Identifier> clusters = new ArrayList<>();
        NPeopleClustersResponse r1 = manager.api.listPeopleClusters();
        if (r1.data != null) {
            for (int i = 0; i < r1.data.length; i++) {
                Identifier cluster = r1.data[i].toPeopleCluster();
                // Titles number clusters from 1 with three-digit padding: index 0 becomes prefix +
                // "001" and index 11 becomes prefix + "012". From index 999 on, the number grows
                // past three digits.
                cluster.title = text + String.format("%03d", i + 1);
                clusters.add(cluster);
            }
        }

        manager.libDao.setAlbumList(clusters);

        // The emitted lists are the same objects just stored in libDao.
        subscriber.onNext(Pair.create(people, clusters));
        subscriber.onCompleted();
    }
}
