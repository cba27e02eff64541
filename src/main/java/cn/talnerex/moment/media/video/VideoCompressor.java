package cn.talnerex.moment.media.video;

import android.graphics.Rect;
import android.media.Image;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Re-encodes the video track of a file as a smaller H.264 MP4: decoded frames are scaled to the
 * given size (nearest pixel), thinned to the given frame rate and encoded at the given bit rate.
 * A rotation stored in the source is kept, the frames being scaled in their stored orientation.
 */
public class VideoCompressor {

    private static final String OUTPUT_MIME = MediaFormat.MIMETYPE_VIDEO_AVC;
    private static final long TIMEOUT_US = 10000;
    private static final String KEY_ROTATION = "rotation-degrees";

    private MediaCodec encoder;
    private MediaMuxer muxer;
    private final MediaCodec.BufferInfo encoded = new MediaCodec.BufferInfo();
    private int track = -1;
    private boolean muxerStarted;
    private boolean encoderDone;

    /**
     * width and height are those of the upright picture. Throws when the source has no video
     * track or a codec fails.
     */
    public void compress(String sourcePath, String destPath, int width, int height, int bitRate, int frameRate)
            throws IOException {
        MediaExtractor extractor = new MediaExtractor();
        MediaCodec decoder = null;
        try {
            extractor.setDataSource(sourcePath);
            MediaFormat sourceFormat = null;
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                MediaFormat format = extractor.getTrackFormat(i);
                if (format.getString(MediaFormat.KEY_MIME).startsWith("video/")) {
                    extractor.selectTrack(i);
                    sourceFormat = format;
                    break;
                }
            }
            if (sourceFormat == null) {
                throw new IOException("No video track in " + sourcePath);
            }
            int rotation = sourceFormat.containsKey(KEY_ROTATION) ? sourceFormat.getInteger(KEY_ROTATION) : 0;
            if (rotation % 180 != 0) {
                // The frames are stored turned; scale them as stored.
                int swap = width;
                width = height;
                height = swap;
            }

            sourceFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT,
                    MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible);
            decoder = MediaCodec.createDecoderByType(sourceFormat.getString(MediaFormat.KEY_MIME));
            decoder.configure(sourceFormat, null, null, 0);
            decoder.start();

            MediaFormat outputFormat = MediaFormat.createVideoFormat(OUTPUT_MIME, width, height);
            outputFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT,
                    MediaCodecInfo.CodecCapabilities.COLOR_FormatYUV420Flexible);
            outputFormat.setInteger(MediaFormat.KEY_BIT_RATE, bitRate);
            outputFormat.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate);
            outputFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 1);
            encoder = MediaCodec.createEncoderByType(OUTPUT_MIME);
            encoder.configure(outputFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
            encoder.start();

            muxer = new MediaMuxer(destPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            muxer.setOrientationHint(rotation);

            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            long frameIntervalUs = frameRate > 0 ? 1000000L / frameRate : 0;
            long nextFrameUs = Long.MIN_VALUE;
            boolean inputDone = false, decoderDone = false;
            while (!encoderDone) {
                if (!inputDone) {
                    int index = decoder.dequeueInputBuffer(TIMEOUT_US);
                    if (index >= 0) {
                        int size = extractor.readSampleData(decoder.getInputBuffer(index), 0);
                        if (size < 0) {
                            decoder.queueInputBuffer(index, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            inputDone = true;
                        } else {
                            decoder.queueInputBuffer(index, 0, size, extractor.getSampleTime(), 0);
                            extractor.advance();
                        }
                    }
                }

                if (!decoderDone) {
                    int index = decoder.dequeueOutputBuffer(info, TIMEOUT_US);
                    if (index >= 0) {
                        boolean end = (info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
                        if (info.size > 0 && info.presentationTimeUs >= nextFrameUs) {
                            nextFrameUs = info.presentationTimeUs + frameIntervalUs;
                            Image frame = decoder.getOutputImage(index);
                            int encoderIndex = dequeueEncoderInput();
                            int capacity = encoder.getInputBuffer(encoderIndex).capacity();
                            Image target = encoder.getInputImage(encoderIndex);
                            scale(frame, target);
                            encoder.queueInputBuffer(encoderIndex, 0, capacity, info.presentationTimeUs, 0);
                        }
                        decoder.releaseOutputBuffer(index, false);
                        if (end) {
                            int encoderIndex = dequeueEncoderInput();
                            encoder.queueInputBuffer(encoderIndex, 0, 0, 0, MediaCodec.BUFFER_FLAG_END_OF_STREAM);
                            decoderDone = true;
                        }
                    }
                }

                drainEncoder(decoderDone ? TIMEOUT_US : 0);
            }
        } finally {
            extractor.release();
            if (decoder != null) {
                try {
                    decoder.stop();
                } catch (IllegalStateException ignored) {
                }
                decoder.release();
            }
            if (encoder != null) {
                try {
                    encoder.stop();
                } catch (IllegalStateException ignored) {
                }
                encoder.release();
            }
            if (muxer != null) {
                if (muxerStarted) {
                    muxer.stop();
                }
                muxer.release();
            }
        }
    }

    /**
     * Waits for a free encoder input, taking the encoder's output meanwhile so it never stalls.
     */
    private int dequeueEncoderInput() throws IOException {
        for (int tries = 0; tries < 500; tries++) {
            int index = encoder.dequeueInputBuffer(TIMEOUT_US);
            if (index >= 0) {
                return index;
            }
            drainEncoder(0);
        }
        throw new IOException("Encoder takes no input");
    }

    /**
     * Takes one encoder output: the format starts the muxer, data goes to the muxer.
     */
    private void drainEncoder(long timeoutUs) {
        int index = encoder.dequeueOutputBuffer(encoded, timeoutUs);
        if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
            track = muxer.addTrack(encoder.getOutputFormat());
            muxer.start();
            muxerStarted = true;
        } else if (index >= 0) {
            ByteBuffer data = encoder.getOutputBuffer(index);
            if ((encoded.flags & MediaCodec.BUFFER_FLAG_CODEC_CONFIG) == 0 && encoded.size > 0 && muxerStarted) {
                data.position(encoded.offset);
                data.limit(encoded.offset + encoded.size);
                muxer.writeSampleData(track, data, encoded);
            }
            encoder.releaseOutputBuffer(index, false);
            encoderDone = (encoded.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0;
        }
    }

    /**
     * Copies each YUV plane of the source's crop rectangle onto the whole target, nearest pixel.
     */
    private static void scale(Image source, Image target) {
        Rect crop = source.getCropRect();
        Image.Plane[] in = source.getPlanes();
        Image.Plane[] out = target.getPlanes();
        for (int p = 0; p < 3; p++) {
            int shift = p == 0 ? 0 : 1;
            int srcLeft = crop.left >> shift, srcTop = crop.top >> shift;
            int srcWidth = Math.max(1, crop.width() >> shift), srcHeight = Math.max(1, crop.height() >> shift);
            int dstWidth = target.getWidth() >> shift, dstHeight = target.getHeight() >> shift;
            ByteBuffer src = in[p].getBuffer(), dst = out[p].getBuffer();
            int srcRow = in[p].getRowStride(), srcPixel = in[p].getPixelStride();
            int dstRow = out[p].getRowStride(), dstPixel = out[p].getPixelStride();
            for (int y = 0; y < dstHeight; y++) {
                int sy = srcTop + y * srcHeight / dstHeight;
                for (int x = 0; x < dstWidth; x++) {
                    int sx = srcLeft + x * srcWidth / dstWidth;
                    dst.put(y * dstRow + x * dstPixel, src.get(sy * srcRow + sx * srcPixel));
                }
            }
        }
    }
}
