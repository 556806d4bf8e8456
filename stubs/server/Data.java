package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * In-memory state of the API stand-in. Gson fills it from seed.json; the rest starts empty.
 * Stored images are upload keys or seed paths; Server turns them into URLs when it answers.
 */
class Data {
    String has_game = "1";
    int note_points;
    List<User> users = new ArrayList<>();
    List<Note> notes = new ArrayList<>();
    List<JsonObject> activities = new ArrayList<>();
    Map<String, List<JsonObject>> banners = new HashMap<>();
    List<JsonObject> hotels = new ArrayList<>();
    List<JsonObject> videos = new ArrayList<>();
    List<JsonObject> messages = new ArrayList<>();
    List<Ticket> welcome_tickets = new ArrayList<>();
    List<Ticket> tickets = new ArrayList<>();
    List<Order> orders = new ArrayList<>();
    List<PointLog> points = new ArrayList<>();
    List<Freed> freed = new ArrayList<>();
    Map<String, Integer> tokens = new HashMap<>();
    Map<String, byte[]> files = new HashMap<>();

    static class User {
        int id, leader_id, points, dongjie;
        String mobile = "", username = "", password = "", nickname = "", avatar = "", sign = "", gender = "0",
                birthday = "", bg_img = "", wx_openid = "", qq_openid = "", user_level = "1", create_time = "";
        Set<Integer> follows = new LinkedHashSet<>(), collects = new LinkedHashSet<>(), read = new LinkedHashSet<>();
    }

    static class Note {
        int id, user_id, shares, reports;
        String content = "", talk_name = "", position = "", affix_type = "", affix = "", time = "";
        List<String> images = new ArrayList<>();
        Set<Integer> likes = new LinkedHashSet<>(), collects = new LinkedHashSet<>();
        List<Comment> comments = new ArrayList<>();
    }

    static class Comment {
        int id, user_id;
        String comment, f_user_id, f_user_name, time;
    }

    /** An activity order (activity_id > 0) or a card/coupon recharge order (activity_id 0). */
    static class Order {
        int id, user_id, activity_id, count, state;
        long created;
        double amount;
        String number, name, contact, tel, wechat, remarks, create_time;
        List<Map<String, String>> travel = new ArrayList<>();
    }

    static class Ticket {
        int id, owner, to_user;
        String type, title, value, duihuan_on = "0", number, state = "0", create_time;
    }

    static class PointLog {
        int user_id, type, value, after;
        String title, log_type_zn, create_time;
    }

    /** A release of frozen points (dongjie) into usable ones; their sum is the user's dj_points. */
    static class Freed {
        int id, user_id, usdt_number;
        String state_msg, create_time;
    }
}
