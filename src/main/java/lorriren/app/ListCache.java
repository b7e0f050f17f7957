/*
 * Shared singleton that maps string keys to CopyOnWriteArrayList copies. getList creates an empty
 * list the first time a key is used, and putList stores a copy rather than the caller's list.
 */
package lorriren.app;

import android.support.v4.util.ArrayMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Cache of copy-on-write lists, looked up by key.
 */
public class ListCache {

  private static final ListCache INSTANCE = new ListCache();
  /**
   * The map is static, and every access goes through the single instance's lock.
   */
  private static Map<String, CopyOnWriteArrayList> listMap = new ArrayMap<>();

  private ListCache() {};

  public static ListCache getInstance() {
    return INSTANCE;
  }


  public synchronized List getList(String key) {
    CopyOnWriteArrayList list = listMap.get(key);
    if (list == null) {
      list = new CopyOnWriteArrayList();
      listMap.put(key, list);
    }
    return list;
  }

  public synchronized void putList(String key, List list) {
    CopyOnWriteArrayList copyList = new CopyOnWriteArrayList(list);
    removeList(key);
    listMap.put(key, copyList);
  }

  public synchronized void removeList(String key) {
    listMap.remove(key);
  }


  /**
   * A copy-on-write input is left unchanged and a sorted new copy is returned. Any other list is
   * sorted in place and returned itself, so callers should use the return value.
   */
  public List sortedCopy(List list, Comparator comparator) {
    synchronized (list) {
      if (list instanceof CopyOnWriteArrayList) {
        ArrayList copy = new ArrayList(list);
        Collections.sort(copy, comparator);
        list = new CopyOnWriteArrayList(copy);
      } else {
        Collections.sort(list, comparator);
      }
      return list;
    }
  }
}
