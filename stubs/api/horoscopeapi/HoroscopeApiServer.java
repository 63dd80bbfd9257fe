/*
 * Stand-in for the horoscope API server, which can't be had here. It answers the app's three POST
 * routes (arguments as query parameters) with JSON computed from the request:
 *   zodiac/west?date=yyyyMMdd&zodiac_id=2..13   the sign's name and range, texts for the day, its
 *                                                week, month and year, and seven days from the date
 *   zodiac/east?date=yyyyMMdd                    the day's eastern marks, sun times and text
 *   zodiac/east_calendar_full?date=yyyyMM        every day of the month with its lunar day and flags
 * The lunar day d (1..30) counts days since the last mean new moon: the new moon of
 * 2000-01-06 18:14 UTC plus whole mean synodic months of 29.530588853 days. The flags ("1"/"0"):
 *   us   (a good day for a haircut)  d % 3 == 0
 *   mh   (modon hohimoi)             d % 7 == 3
 *   ters (tersuud)                   d % 5 == 1
 *   bn   (baljinnyam)                d % 4 == 2
 *   dn   (dashnyam)                  d % 6 == 2   (so bn and dn meet on days 2, 14 and 26)
 * Sun times are those of Ulaanbaatar (47.9 N, 106.9 E, UTC+8), from the sun's mean declination.
 * Run: java stubs/api/horoscopeapi/HoroscopeApiServer.java [port]   (port 8765 by default)
 */
package horoscopeapi;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Map;

public class HoroscopeApiServer {

    static final double SYNODIC_MONTH = 29.530588853;
    /** The new moon of 2000-01-06 18:14 UTC, in days since 1970-01-01. */
    static final double NEW_MOON = LocalDate.of(2000, 1, 6).toEpochDay() + (18 * 60 + 14) / 1440.0;

    static final String[] SIGN_NAMES = {"Хонь", "Үхэр", "Ихэр", "Мэлхий", "Арслан", "Охин", "Жинлүүр",
            "Хилэнц", "Нум", "Матар", "Хумх", "Загас"};
    static final String[] SIGN_RANGES = {"03.21-04.19", "04.20-05.20", "05.21-06.21", "06.22-07.22",
            "07.23-08.22", "08.23-09.22", "09.23-10.22", "10.23-11.21", "11.22-12.21", "12.22-01.19",
            "01.20-02.18", "02.19-03.20"};
    static final String[] WEEKDAYS = {"Даваа", "Мягмар", "Лхагва", "Пүрэв", "Баасан", "Бямба", "Ням"};
    static final String[] MOODS = {"ажил үйлс бүтэмжтэй", "шинэ танилтай", "санхүүд анхаарах",
            "амрах, тайвшрах"};
    static final String[] ELEMENTS = {"Мод", "Гал", "Шороо", "Төмөр", "Ус"};
    static final String[] DIRECTIONS = {"зүүн", "урд", "баруун", "хойд"};

    static final DateTimeFormatter DOTTED = DateTimeFormatter.ofPattern("yyyy.MM.dd");

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        start(port);
        System.out.println("Horoscope API stand-in listening on http://localhost:" + port + "/");
    }

    public static HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", HoroscopeApiServer::handle);
        server.start();
        return server;
    }

    static void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        int status = 200;
        String body;
        try {
            if (!"POST".equals(exchange.getRequestMethod())) {
                status = 405;
                body = error("POST only");
            } else {
                switch (exchange.getRequestURI().getPath()) {
                    case "/zodiac/west":
                        body = west(LocalDate.parse(query.get("date"), DateTimeFormatter.BASIC_ISO_DATE),
                                Integer.parseInt(query.get("zodiac_id")));
                        break;
                    case "/zodiac/east":
                        body = east(LocalDate.parse(query.get("date"), DateTimeFormatter.BASIC_ISO_DATE));
                        break;
                    case "/zodiac/east_calendar_full":
                        body = month(YearMonth.parse(query.get("date"), DateTimeFormatter.ofPattern("yyyyMM")));
                        break;
                    default:
                        status = 404;
                        body = error("no such route");
                }
            }
        } catch (RuntimeException e) {
            status = 400;
            body = error("bad request: " + e.getMessage());
        }
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static String west(LocalDate date, int zodiacId) {
        if (zodiacId < 2 || zodiacId > 13) {
            throw new IllegalArgumentException("zodiac_id " + zodiacId);
        }
        String name = SIGN_NAMES[zodiacId - 2];
        LocalDate monday = date.with(DayOfWeek.MONDAY);
        StringBuilder futureDays = new StringBuilder();
        for (int i = 0; i < 7; i++) {
            LocalDate day = date.plusDays(i);
            futureDays.append(i == 0 ? "" : ",").append(object("date", day.format(DOTTED), "data", dayText(name, zodiacId, day)));
        }
        return "{\"info\":" + object("id", String.valueOf(zodiacId), "name", name, "range", SIGN_RANGES[zodiacId - 2])
                + ",\"day\":" + object("data", dayText(name, zodiacId, date))
                + ",\"week\":" + object("data", name + " ордны " + monday.format(DOTTED) + " - "
                + monday.plusDays(6).format(DOTTED) + " долоо хоногт " + MOODS[(zodiacId + monday.getDayOfYear()) % MOODS.length] + ".")
                + ",\"month\":" + object("data", name + " ордны " + date.getYear() + " оны " + date.getMonthValue()
                + " сард " + MOODS[(zodiacId + date.getMonthValue()) % MOODS.length] + ".")
                + ",\"year\":" + object("data", name + " ордны " + date.getYear() + " онд "
                + MOODS[(zodiacId + date.getYear()) % MOODS.length] + ".")
                + ",\"futureDays\":[" + futureDays + "]}";
    }

    static String dayText(String name, int zodiacId, LocalDate day) {
        return name + " ордны " + day.format(DOTTED) + ": " + MOODS[(zodiacId + day.getDayOfYear()) % MOODS.length] + ".";
    }

    static String east(LocalDate date) {
        int d = lunarDay(date);
        boolean haircut = d % 3 == 0;
        return "{\"east\":" + object(
                "us_zasuulah", haircut ? "Үс засуулбал сайн" : "Үс засуулбал муу",
                "nar_mandah", sunTimes(date),
                "barildlaga", ELEMENTS[d % ELEMENTS.length] + " барилдлага",
                "shuten_barildlaga", ELEMENTS[(d + 2) % ELEMENTS.length] + " шүтэн барилдлага",
                "suudal", "Суудал " + DIRECTIONS[d % DIRECTIONS.length] + " зүгт",
                "dashnyam", flag(d % 6 == 2),
                "baljinnyam", flag(d % 4 == 2),
                "modon_hohimoi", flag(d % 7 == 3),
                "us_zasuulah_sain", flag(haircut),
                "data", date.format(DOTTED) + ". Билгийн тооллын " + d + " " + WEEKDAYS[date.getDayOfWeek().getValue() - 1]
                        + " гараг. " + (haircut ? "Үс засуулахад сайн өдөр." : "Үс засуулахгүй байх нь зүйтэй.")) + "}";
    }

    static String month(YearMonth month) {
        StringBuilder days = new StringBuilder();
        for (int day = 1; day <= month.lengthOfMonth(); day++) {
            LocalDate date = month.atDay(day);
            int d = lunarDay(date);
            days.append(day == 1 ? "" : ",").append(object(
                    "aDate", date.toString(),
                    "bDate", String.valueOf(d),
                    "bMonth", String.valueOf(lunarMonth(date)),
                    "us", flag(d % 3 == 0),
                    "mh", flag(d % 7 == 3),
                    "ters", flag(d % 5 == 1),
                    "bn", flag(d % 4 == 2),
                    "dn", flag(d % 6 == 2)));
        }
        return "{\"horoscopes\":[" + days + "]}";
    }

    /** 1 on the day of a mean new moon (taken at noon), up to 30. */
    static int lunarDay(LocalDate date) {
        double age = (date.toEpochDay() + 0.5 - NEW_MOON) % SYNODIC_MONTH;
        return (int) Math.floor(age < 0 ? age + SYNODIC_MONTH : age) + 1;
    }

    static int lunarMonth(LocalDate date) {
        long months = (long) Math.floor((date.toEpochDay() + 0.5 - NEW_MOON) / SYNODIC_MONTH);
        return (int) Math.floorMod(months, 12L) + 1;
    }

    static String sunTimes(LocalDate date) {
        double latitude = Math.toRadians(47.9);
        double declination = Math.toRadians(-23.44 * Math.cos(2 * Math.PI * (date.getDayOfYear() + 10) / 365.0));
        double halfDayHours = Math.toDegrees(Math.acos(-Math.tan(latitude) * Math.tan(declination))) / 15;
        double noon = 12 + (120 - 106.9) / 15;
        return clock(noon - halfDayHours) + " - " + clock(noon + halfDayHours);
    }

    static String clock(double hours) {
        int minutes = (int) Math.round(hours * 60);
        return String.format("%02d:%02d", minutes / 60, minutes % 60);
    }

    static String flag(boolean on) {
        return on ? "1" : "0";
    }

    static String error(String message) {
        return "{\"error\":" + quote(message) + "}";
    }

    static String object(String... keysAndValues) {
        StringBuilder json = new StringBuilder("{");
        for (int i = 0; i < keysAndValues.length; i += 2) {
            json.append(i == 0 ? "" : ",").append(quote(keysAndValues[i])).append(':').append(quote(keysAndValues[i + 1]));
        }
        return json.append('}').toString();
    }

    static String quote(String text) {
        StringBuilder quoted = new StringBuilder("\"");
        for (char c : text.toCharArray()) {
            if (c == '"' || c == '\\') {
                quoted.append('\\').append(c);
            } else if (c < 0x20) {
                quoted.append(String.format("\\u%04x", (int) c));
            } else {
                quoted.append(c);
            }
        }
        return quoted.append('"').toString();
    }

    static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }
}
