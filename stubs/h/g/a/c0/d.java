// Stub of a download library: the manager. It downloads over HTTP on
// background threads, at most `limit` at once, and calls back on the main looper.
package h.g.a.c0;

import static h.g.a.z.d.Status.*;

import android.os.Handler;
import android.os.Looper;

import h.g.a.i_2;
import h.g.a.j_2;
import h.g.a.o;
import h.g.a.w;
import h.g.a.z.d.Status;
import h.g.b.e;
import h.g.b.n;

import java.io.*;
import java.net.HttpURLConnection;
import java.util.*;
import java.util.concurrent.*;
import java.util.function.BiConsumer;

public class d implements i_2 {
    /** The downloads of one namespace of one application: they live as long as the application. */
    private static final class Space {
        final List<h.g.a.z.d> records = new ArrayList<>();
        final Set<d> managers = new CopyOnWriteArraySet<>();
        final Handler main = new Handler(Looper.getMainLooper());
        ExecutorService pool;
        long created;
    }

    private static final Map<List<Object>, Space> SPACES = new HashMap<>();

    private final j_2 config;
    private final Space space;
    private final List<o> listeners = new CopyOnWriteArrayList<>();

    public d(j_2 config) {
        this.config = config;
        synchronized (SPACES) {
            space = SPACES.computeIfAbsent(Arrays.asList(config.context.getApplicationContext(), config.namespace),
                    key -> new Space());
            if (space.pool == null) space.pool = Executors.newFixedThreadPool(config.limit);
        }
        space.managers.add(this);
    }

    /** Enqueues; a request whose url and file are known keeps its record. Nothing calls error here. */
    public void a(List<w> requests, n<List> done, n<Object> error) {
        for (w request : requests) {
            h.g.a.z.d record;
            synchronized (space) {
                record = new h.g.a.z.d(request, space.created);
                if (find(record.id) != null) continue;
                space.created++;
                space.records.add(record);
            }
            emit(record, o::d);
            emit(record, (listener, download) -> listener.a(download, false));
            space.pool.execute(() -> download(record));
        }
        space.main.post(() -> done.a(requests));
    }

    /** Hands the group's downloads to the callback. */
    public void a(int group, n<List> result) {
        List<h.g.a.z.d> found = new ArrayList<>();
        synchronized (space) {
            for (h.g.a.z.d record : space.records) {
                if (record.group == group) found.add(record);
            }
        }
        space.main.post(() -> result.a(found));
    }

    public void a(o listener, boolean notify, boolean autoStart) {
        listeners.add(listener);
    }

    public void a(o listener) {
        listeners.remove(listener);
    }

    /** Pause. */
    public void b(int id) {
        move(id, EnumSet.of(QUEUED, DOWNLOADING), PAUSED, o::c);
    }

    /** Resume. */
    public void a(int id) {
        move(id, EnumSet.of(PAUSED), QUEUED, o::e);
    }

    /** Remove: stops the download and drops it; the file stays. */
    public void c(int id) {
        move(id, EnumSet.allOf(Status.class), REMOVED, o::f);
    }

    /** Retry. */
    public void d(int id) {
        move(id, EnumSet.of(FAILED), QUEUED, (listener, download) -> listener.a(download, false));
    }

    /** Close: this manager reports no more; the namespace's downloads go on. */
    public void a() {
        space.managers.remove(this);
        listeners.clear();
    }

    private h.g.a.z.d find(int id) {
        for (h.g.a.z.d record : space.records) {
            if (record.id == id) return record;
        }
        return null;
    }

    private void move(int id, Set<Status> from, Status to, BiConsumer<o, h.g.a.d> event) {
        h.g.a.z.d record;
        synchronized (space) {
            record = find(id);
            if (record == null || !from.contains(record.status)) return;
            record.status = to;
            if (to == REMOVED) space.records.remove(record);
        }
        emit(record, event);
        if (to == QUEUED) space.pool.execute(() -> download(record));
    }

    private void emit(h.g.a.z.d record, BiConsumer<o, h.g.a.d> event) {
        space.main.post(() -> {
            for (d manager : space.managers) {
                for (o listener : manager.listeners) event.accept(listener, record);
            }
        });
    }

    @SuppressWarnings("unchecked")
    private void download(h.g.a.z.d record) {
        int attempt;
        synchronized (space) {
            if (record.status != QUEUED) return;
            record.status = DOWNLOADING;
            record.downloaded = 0;
            attempt = ++record.attempt;
        }
        emit(record, o::h);
        Status end = COMPLETED;
        try {
            HttpURLConnection connection = ((e<String, HttpURLConnection>) config.downloader).a(record.url);
            record.total = connection.getContentLengthLong();
            new File(record.file).getParentFile().mkdirs();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(record.file)) {
                byte[] buffer = new byte[8192];
                long started = System.currentTimeMillis(), reported = started;
                for (int count; (count = in.read(buffer)) != -1; ) {
                    if (record.status != DOWNLOADING || record.attempt != attempt) return; // paused or removed
                    out.write(buffer, 0, count);
                    record.downloaded += count;
                    long now = System.currentTimeMillis();
                    if (now - reported >= config.interval) {
                        reported = now;
                        long speed = record.downloaded * 1000 / Math.max(1, now - started);
                        long eta = record.total > 0 && speed > 0 ? (record.total - record.downloaded) * 1000 / speed : -1;
                        emit(record, (listener, download) -> listener.a(download, eta, speed));
                    }
                }
            }
            if (record.downloaded < record.total) end = FAILED;
        } catch (IOException e) {
            end = FAILED;
        }
        synchronized (space) {
            if (record.status != DOWNLOADING || record.attempt != attempt) return;
            record.status = end;
        }
        emit(record, end == COMPLETED ? o::a : o::b);
    }
}
