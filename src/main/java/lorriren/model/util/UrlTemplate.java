/*
 * Fills a URL template's angle-bracket placeholders with a media id or a user id. The constructor
 * collects each placeholder once, and the fill methods check that set before replacing. A template
 * that needs an id but does not get one yields "".
 */
package lorriren.model.util;

import lorriren.model.data.CloudMedia;
import lorriren.model.data.Media;
import lorriren.model.data.MediaItem;
import lorriren.model.data.User;

import java.util.HashSet;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UrlTemplate {
    private static final Pattern PLACEHOLDER_PATTERN = Pattern.compile("<(\\w+)>");
    private final String template;
    final Set<String> placeholders;

    public UrlTemplate(String template) {
        this.template = template;
        this.placeholders = new HashSet<>();
        Matcher matcher = PLACEHOLDER_PATTERN.matcher(template);
        while (matcher.find()) {
            // group() includes the brackets, so the set holds strings like "<media_id>", and
            // duplicates collapse.
            this.placeholders.add(matcher.group());
        }
    }

    public String fillMedia(Media media) {
        String id = "";
        String token = "";
        // Media of any other type leaves id empty, which blocks filling whenever the template has
        // <media_id>.
        if (media instanceof CloudMedia) {
            CloudMedia cloudMedia = (CloudMedia) media;
            id = String.valueOf(cloudMedia.id);
            token = "?media_token=" + cloudMedia.localPath;
        } else if (media instanceof MediaItem) {
            MediaItem localMediaItem = (MediaItem) media;
            id = String.valueOf(localMediaItem.sourceId);
            token = "?media_token=" + localMediaItem.thumbnail;
        }
        if (!isFillable("<media_id>", id)) {
            return "";
        }
        String url = this.template;
        // The set holds "<media_id>" at most once, so the token is appended at most once and only
        // when that placeholder exists. Example: "/m/<media_id>/t" with id 42 and localPath "abc"
        // gives "/m/42/t?media_token=abc".
        for (String placeholder : this.placeholders) {
            if ("<media_id>".equals(placeholder)) {
                url = url.replace("<media_id>", id) + token;
            }
        }
        return url;
    }

    public String fillUser(User user) {
        // The isFillable overload that runs follows the declared type of user.id; a rejected id
        // returns "".
        if (isFillable("<user_id>", user.id)) {
            return this.template.replace("<user_id>", String.valueOf(user.id));
        }
        return "";
    }

    // A placeholder absent from the template never blocks filling
    private boolean isFillable(String placeholder, String value) {
        if (!this.placeholders.contains(placeholder) || (value != null && value.length() > 0)) {
            return true;
        }
        return false;
    }

    private boolean isFillable(String placeholder, long value) {
        // Zero counts as no id.
        if (!this.placeholders.contains(placeholder) || (value != 0)) {
            return true;
        }
        return false;
    }
}
