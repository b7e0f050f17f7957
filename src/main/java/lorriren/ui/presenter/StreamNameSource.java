/*
 * Section header showing the name of the stream a like belongs to. The name is read from the
 * response object each time getText is called.
 */
package lorriren.ui.presenter;

import lorriren.model.ex.api.data.NUsersSelfLikesResponse;
import lorriren.ui.section.Header;

class StreamNameSource implements Header {
    final NUsersSelfLikesResponse.SelfLike like;
    final LikesOnSubscribe owner;

    StreamNameSource(LikesOnSubscribe owner, NUsersSelfLikesResponse.SelfLike selfLike) {
        this.owner = owner;
        this.like = selfLike;
    }

    @Override
    public String getText() {
        return this.like.stream.name;
    }
}
