#!/usr/bin/env bash
# Stand-in for the app's backend server, for local runs and tests: a curl smoke check.
# Compiles the server, starts it on a free loopback port, walks the main flows and stops it.
# Needs javac, curl and Gson 2.10.1 in ~/.m2 (mvn -q dependency:get -Dartifact=com.google.code.gson:gson:2.10.1).
set -euo pipefail
HERE="$(cd "$(dirname "$0")" && pwd)"
GSON="${GSON:-$HOME/.m2/repository/com/google/code/gson/gson/2.10.1/gson-2.10.1.jar}"
OUT="$(mktemp -d)"
javac -d "$OUT/classes" -cp "$GSON" "$HERE"/java/stubserver/*.java
java -cp "$OUT/classes:$HERE/resources:$GSON" stubserver.StubServer 0 > "$OUT/server.log" 2>&1 &
SERVER=$!
trap 'kill $SERVER 2>/dev/null; rm -rf "$OUT"' EXIT
for _ in $(seq 50); do grep -q listening "$OUT/server.log" && break; sleep 0.1; done
B="$(sed -n 's/^StubServer listening on //p' "$OUT/server.log")"
echo "server: $B"

FAILS=0
TOK=""
# post PATH JSON -> prints "<status> <body>"
post() { curl -s -o "$OUT/body" -w '%{http_code}' -X POST -H 'Content-Type: application/json' \
         ${TOK:+-H "Authorization: Bearer $TOK"} "$B/$1" -d "${2:-{\}}"; echo " $(cat "$OUT/body")"; }
field() { sed -n "s/.*\"$1\":\"\{0,1\}\([^\",}]*\).*/\1/p" <<<"$2" | head -1; }
check() { # check NAME RESULT EXPECTED-SUBSTRING
  if [[ "$2" == *"$3"* ]]; then echo "ok   $1"; else echo "FAIL $1: expected [$3] in: ${2:0:300}"; FAILS=$((FAILS+1)); fi; }
stock() { field items_available "$(post "api/item/v7/$1" '{}')"; }

# --- email login: magic link (polling) ---
R=$(post api/auth/v3/authByEmail '{"device_type":"ANDROID","email":"new.person@example.org"}'); check "unknown email -> TERMS" "$R" '200 {"state":"TERMS"}'
R=$(post api/auth/v3/authByEmail '{"device_type":"ANDROID","email":"anna@example.com"}');      check "known email -> WAIT" "$R" '"state":"WAIT"'
PID=$(field polling_id "$R")
R=$(post api/auth/v3/authByRequestPollingId "{\"email\":\"anna@example.com\",\"request_polling_id\":\"$PID\"}"); check "poll before approval -> 202" "$R" "202"
curl -s "$B/__test/approve?polling_id=$PID" > /dev/null
R=$(post api/auth/v3/authByRequestPollingId "{\"email\":\"anna@example.com\",\"request_polling_id\":\"$PID\"}"); check "poll after approval -> tokens" "$R" '"access_token"'
TOK=$(field access_token "$R"); RT=$(field refresh_token "$R"); UID_=$(field user_id "$R")

# --- PIN login for a new sign-up ---
R=$(post api/auth/v3/signUpByEmail '{"email":"carla@example.org","device_country":"GB"}'); check "sign-up -> WAIT" "$R" '"state":"WAIT"'
PID2=$(field polling_id "$R"); PIN=$(field pin "$(curl -s "$B/__test/pin?email=carla@example.org")")
R=$(post api/auth/v3/authByRequestPin "{\"email\":\"carla@example.org\",\"request_pin\":\"000000x\",\"request_polling_id\":\"$PID2\"}"); check "wrong PIN -> 400 WRONG_CODE" "$R" '400 {"errors":[{"code":"WRONG_CODE"'
R=$(post api/auth/v3/authByRequestPin "{\"email\":\"carla@example.org\",\"request_pin\":\"$PIN\",\"request_polling_id\":\"$PID2\"}"); check "right PIN -> tokens" "$R" '"access_token"'

# --- tokens ---
SAVE=$TOK; TOK="at_bogus"; R=$(post api/user/v1/ '{}'); check "unknown token -> 401" "$R" "401"
TOK=$SAVE; R=$(post api/auth/v3/token/refresh "{\"refresh_token\":\"$RT\"}"); check "refresh -> new tokens" "$R" '"access_token"'
R2=$(post api/auth/v3/token/refresh "{\"refresh_token\":\"$RT\"}"); check "old refresh token -> 401" "$R2" "401"
TOK=$(field access_token "$R")
R=$(post api/user/v1/ '{}'); check "user data" "$R" '"email":"anna@example.com"'

# --- search near a place, get an item ---
R=$(post api/location/v1/search '{"query":"norrebro"}'); check "place search" "$R" '"name":"Norrebro, Copenhagen"'
LAT=$(field latitude "$R"); LNG=$(field longitude "$R")
R=$(post api/item/v7/ "{\"user_id\":\"$UID_\",\"origin\":{\"latitude\":$LAT,\"longitude\":$LNG},\"radius\":3,\"page\":1,\"page_size\":20}")
check "search near Norrebro finds the bakery" "$R" '"item_id":"it-cph-bread"'
check "hidden store not listed" "$(grep -c it-cph-canteen <<<"$R" || true)" "0"
R=$(post api/item/v7/ "{\"origin\":{\"latitude\":$LAT,\"longitude\":$LNG},\"radius\":3,\"item_categories\":[\"MEAL\"],\"diet_categories\":[\"VEGAN\"]}")
check "filters: vegan meals only" "$R" '"item_id":"it-cph-salad"'
R=$(post api/item/v7/it-cph-bread "{\"origin\":{\"latitude\":$LAT,\"longitude\":$LNG}}"); check "get item" "$R" '"display_price":{"code":"DKK","minor_units":3900,"decimals":2}'

# --- order: stock falls, pay, cancel gives it back ---
S0=$(stock it-cph-bread)
R=$(post api/order/v6/create/it-cph-bread '{"item_count":2}'); check "create order" "$R" '"state":"SUCCESS"'
OID=$(field order_id "$R"); S1=$(stock it-cph-bread)
check "stock fell by 2 ($S0 -> $S1)" "$S1" "$((S0-2))"
R=$(post api/order/v6/$OID/status '{}'); check "status RESERVED" "$R" '"state":"RESERVED"'
R=$(post api/order/v6/$OID/pay '{"authorization":{"authorization_payload":{"type":"scheme"},"payment_provider":"ADYEN","return_url":"app://x"}}')
check "pay -> pending payment" "$R" '"state":"PENDING"'
PAY=$(field payment_id "$R")
R=$(post api/payment/v3/$PAY '{}'); check "payment still pending" "$R" '"state":"PENDING"'
curl -s "$B/__test/paid?payment_id=$PAY" > /dev/null
R=$(post api/payment/v3/$PAY '{}'); check "payment paid after test control" "$R" '"state":"PAID"'
R=$(post api/order/v6/active "{\"user_id\":\"$UID_\"}"); check "order is active" "$R" "\"order_id\":\"$OID\""
R=$(post api/order/v6/$OID/cancel '{"cancel_reason_id":"1"}'); check "cancel" "$R" '"state":"SUCCESS"'
S2=$(stock it-cph-bread); check "stock back ($S1 -> $S2)" "$S2" "$S0"
R=$(post api/order/v6/create/it-cph-lunch '{"item_count":1}'); check "sold-out item -> SOLD_OUT" "$R" '"state":"SOLD_OUT"'
R=$(post api/order/v6/create/it-cph-pastry '{"item_count":2}'); OID2=$(field order_id "$R")
R=$(post api/order/v6/create/it-cph-pastry '{"item_count":1}'); check "last ones taken -> SOLD_OUT" "$R" '"state":"SOLD_OUT"'
R=$(post api/order/v6/$OID2/abort '{}'); check "abort unpaid order" "$R" '"state":"SUCCESS"'
check "abort gave stock back" "$(stock it-cph-pastry)" "2"
R=$(post api/order/v6/nope/status '{}'); check "unknown order -> 404" "$R" "404"

# --- favourites, hidden store, voucher, impact ---
post api/item/v7/it-cph-salad/setFavorite '{"is_favorite":true}' > /dev/null
R=$(post api/discover/v1/bucket "{\"origin\":{\"latitude\":$LAT,\"longitude\":$LNG},\"radius\":5,\"paging\":{\"page\":0,\"size\":10},\"bucket\":{\"filler_type\":\"Favorites\"}}")
check "favourite persists" "$R" '"item_id":"it-cph-salad"'
R=$(post api/hiddenstore/v2/unlock '{"unlock_code":"wrong","user_id":"x"}'); check "wrong unlock code" "$R" '"state":"WRONG_CODE"'
R=$(post api/hiddenstore/v2/unlock '{"unlock_code":"canal42","user_id":"x"}'); check "unlock hidden store" "$R" '"state":"OK"'
R=$(post api/item/v7/it-cph-canteen '{}'); check "hidden item visible after unlock" "$R" '"item_id":"it-cph-canteen"'
R=$(post api/voucher/v3/add '{"code":"WELCOME10"}'); check "add voucher" "$R" '"state":"OK"'
R=$(post api/voucher/v3/add '{"code":"OLDCODE"}'); check "expired voucher" "$R" '"state":"EXPIRED"'
R=$(post api/order/v6/create/it-cph-salad '{"item_count":1}'); OID3=$(field order_id "$R")
PAY3=$(field payment_id "$(post api/order/v6/$OID3/pay '{"authorization":{"payment_provider":"ADYEN"}}')")
curl -s "$B/__test/paid?payment_id=$PAY3" > /dev/null
post api/order/v6/$OID3/redeem '{}' > /dev/null
R=$(post "api/impact/v1/$UID_" '{}'); check "impact counts the redeemed bag" "$R" '"magic_bag_count":1'
R=$(post "api/impact/v1/$UID_/moneySaved" '{}'); check "money saved" "$R" '"money_saved_total":{"code":"DKK","minor_units":8400'

echo "$FAILS failed"
exit $(( FAILS > 0 ))
