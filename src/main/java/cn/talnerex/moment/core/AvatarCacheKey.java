/*
 * Glide cache key for avatar bitmaps that mixes a per-user value with the day index of the server
 * time, so the key changes when the day does. Only when that value equals the logged-in user's id
 * is the shared counter mixed in as well, so changing the counter changes that one key.
 */
package cn.talnerex.moment.core;

import com.bumptech.glide.load.Key;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.security.MessageDigest;
import java.util.concurrent.atomic.AtomicInteger;

import cn.talnerex.moment.util.TimeUtils;

public class AvatarCacheKey implements Key {

    /**
     * Extra key part for the logged-in user's own avatar
     **/
    static final AtomicInteger counter = new AtomicInteger();

    private final int size;
    private final int hash;

    public AvatarCacheKey(int size) {
        this.size = size;
        hash = TimeUtils.getDayIndex(TimeUtils.getServerTime());
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        ByteBuffer buffer = ByteBuffer.allocate(8 * 8);
        buffer.putInt(size);
        buffer.putInt(hash);
        messageDigest.update(buffer.array());

        // Zero or negative values never match a login id, so they skip the counter part.
        if (size <= 0 || SessionManager.getDefaultInstance().getLoginUserId() != size) {
            return;
        }

        ((Buffer) buffer).clear();
        // Clearing only resets the position, so this overwrites the first four bytes and the
        // digest sees counter, day index, then zeros.
        buffer.putInt(counter.get());
        messageDigest.update(buffer.array());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        AvatarCacheKey that = (AvatarCacheKey) o;
        return this.size == that.size && this.hash == that.hash;
    }

    @Override
    public int hashCode() {
        int out = 0;
        // For size 5 and day index 100 the base is 31*5+100 = 255; with user 5 logged in and
        // counter 2 it becomes 31*255+2 = 7907.
        out = 31 * out + size;
        out = 31 * out + hash;
        if (size > 0 && SessionManager.getDefaultInstance().getLoginUserId() == size) {
            out = 31 * out + this.counter.get();
        }
        return out;
    }
}
