/*
 * Root paths plus a list of NPath entries, each with an icon, name, path, tagId, priority and
 * defaultImport flag.
 */
package lorriren.model.ex.api.data;

import java.util.List;

@SuppressWarnings("unused")
public class NPathInfo {

    public static final class NPath {

        public String icon;
        public String name;
        public String path;
        public long tagId;
        public int priority;
        public boolean defaultImport;
    }

    public List<String> rootPaths;
    public List<NPath> paths;


}
