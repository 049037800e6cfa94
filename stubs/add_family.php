<?php
// Stand-in for the family server's add-family form. GET: a form for one family record of the
// employee ?sno=; POST: stores the record, its image and location with it, in the working copy.
require __DIR__ . '/family.php';
$fields = ['WARD' => 'Ward', 'SCLNM' => 'School name', 'SCLFNM' => 'Contact person', 'SCLMNM' => 'Designation',
    'SCL' => 'Location', 'SCLMB' => 'Mobile no.', 'SCLCNO' => 'WhatsApp no.', 'SCLEMAIL' => 'Email', 'SCLOCCU' => 'Website',
    'HOSNM' => 'Hospital name', 'HOSPNM' => 'Patient name', 'HOSFNM' => 'Father name', 'HOSMB' => 'Mobile no.',
    'HOSEMAIL' => 'Email', 'HOSPP' => 'Patient problem', 'HOSFIRST' => 'First problem', 'HOSOCCU' => 'Occupation',
    'HOSVISIT' => 'Visit'];
$lookups = ['SID' => 'state', 'DID' => 'district', 'BID' => 'block', 'AD' => 'village', 'CAT' => 'category'];

if ($_SERVER['REQUEST_METHOD'] === 'POST') {
    $record = ['SNO' => $_POST['SNO'] ?? '', 'DATE1' => $_POST['DATE1'] ?? '', 'LOCATION' => $_POST['LOCATION'] ?? ''];
    foreach (array_keys($lookups + $fields) as $key) {
        $record[$key] = $_POST[$key] ?? '';
    }
    $image = $_FILES['IMAGE']['tmp_name'] ?? '';
    $record['IMAGE'] = is_uploaded_file($image) ? base64_encode(file_get_contents($image)) : '';
    $file = fopen($store, 'c+');
    flock($file, LOCK_EX);
    $records = json_decode(stream_get_contents($file), true) ?: [];
    $records[] = $record;
    ftruncate($file, 0);
    rewind($file);
    fwrite($file, json_encode($records));
    fclose($file);
    echo '<p>Family record saved.</p>';
    return;
}
$sno = htmlspecialchars($_GET['sno'] ?? '');
?>
<form method="post" enctype="multipart/form-data">
    <input type="hidden" name="SNO" value="<?= $sno ?>">
    <input type="hidden" name="LOCATION" id="location">
    <label>Date <input type="date" name="DATE1" required></label><br>
<?php foreach ($lookups as $key => $lookup): ?>
    <label><?= ucfirst($lookup) ?> <select name="<?= $key ?>">
<?php foreach ($data[$lookup] as $entry): ?>
        <option value="<?= htmlspecialchars($entry['ID']) ?>"><?= htmlspecialchars($entry['NM']) ?></option>
<?php endforeach ?>
    </select></label><br>
<?php endforeach ?>
<?php foreach ($fields as $key => $label): ?>
    <label><?= $label ?> <input name="<?= $key ?>"></label><br>
<?php endforeach ?>
    <label>Image <input type="file" name="IMAGE" accept="image/*"></label><br>
    <button type="submit">Save</button>
</form>
<script>
navigator.geolocation.getCurrentPosition(function (position) {
    document.getElementById('location').value = position.coords.latitude + ',' + position.coords.longitude;
});
</script>
